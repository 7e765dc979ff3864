/*
 * Connects two views of a RefundAgreeNoticeActivity layout to its onViewClicked handler. The
 * constructor finds the close icon and the liubai view, keeps each reference and gives each a
 * debouncing click listener that passes the clicked view on. unbind must run at most once; it
 * detaches both listeners and drops every reference so the activity can be released.
 */
package com.obvavel.aftersales;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class RefundAgreeNoticeActivity_ViewBinding implements Unbinder {
    private RefundAgreeNoticeActivity target;

    private View viewIvClose;

    private View viewLiubai;

    public RefundAgreeNoticeActivity_ViewBinding(RefundAgreeNoticeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once when the id is absent from source, and its error message
        // names the description string.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.liubai, "method 'onViewClicked'");
        viewLiubai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail here rather than reach the view fields,
        // which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewLiubai.setOnClickListener(null);
        viewLiubai = null;
    }
}
