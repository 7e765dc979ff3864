/*
 * Binds the RejectionSubmitActivity layout to the activity's view fields and its click handler.
 * The constructor looks up each required view by id, casts it to the field's type and writes it
 * into target. The submit and back views also get debouncing listeners that call onClickView.
 * unbind may run only once; it clears the activity's fields, detaches both listeners and drops its
 * own references.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;
import com.obvavel.widget.BaseTagTextView;

public class RejectionSubmitActivity_ViewBinding implements Unbinder {
    private RejectionSubmitActivity target;

    /**
     * These hold the two views that received listeners, so that unbind can detach them.
     */
    private View viewSubmit;

    private View viewBack;

    public RejectionSubmitActivity_ViewBinding(final RejectionSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, and its message names the field from the description string.
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.order_top_bar_title, "field 'topBarTitle'", TextView.class);
        target.topBarSearch = Utils.findRequiredViewAsType(source, R.id.order_top_bar_search, "field 'topBarSearch'", ImageView.class);
        target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'listProduct'", RecyclerView.class);
        target.rvReasonPhoto = Utils.findRequiredViewAsType(source, R.id.reason_photo, "field 'rvReasonPhoto'", RecyclerView.class);
        target.ivSelectPhoto = Utils.findRequiredViewAsType(source, R.id.iv_select_photo, "field 'ivSelectPhoto'", ImageView.class);
        target.et_reason_dec = Utils.findRequiredViewAsType(source, R.id.et_reason_dec, "field 'et_reason_dec'", EditText.class);
        target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
        target.rl_choose_reason = Utils.findRequiredViewAsType(source, R.id.rl_choose_reason, "field 'rl_choose_reason'", RelativeLayout.class);
        // submit is both a field and a click target, so the view is found once, cast into the
        // field and then given its listener.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickView'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.baseProductItemBaseTagView = Utils.findRequiredViewAsType(source, R.id.base_product_item_base_tag_view, "field 'baseProductItemBaseTagView'", BaseTagTextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_top_bar_back, "method 'onClickView'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before the activity's fields are nulled, so a
        // second call fails the check and throws.
        RejectionSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarTitle = null;
        target.topBarSearch = null;
        target.listProduct = null;
        target.rvReasonPhoto = null;
        target.ivSelectPhoto = null;
        target.et_reason_dec = null;
        target.tv_text_num = null;
        target.rl_choose_reason = null;
        target.submit = null;
        target.baseProductItemBaseTagView = null;
        target.tvReason = null;

        // Detaching the listeners stops the views from keeping the anonymous classes, and through
        // them the activity, alive.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
