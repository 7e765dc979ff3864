/*
 * Binds four views of SelectPicWayActivity, found by id under the source view, to the activity's
 * fields and sends clicks on any of them to the activity's onClickView. The constructor handles
 * one view at a time: it looks the view up, casts it into the target field, keeps its own
 * reference, then attaches a debouncing listener, which drops repeated clicks in quick succession.
 * unbind undoes all of this and may run only once. The kept references let it detach the listeners
 * after the target's fields have already been nulled.
 */
package com.obvavel.aftersales;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class SelectPicWayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the marker that the binding is gone.
     */
    private SelectPicWayActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View viewTakePic;
    private View viewSelectPic;
    private View viewCanceBtn;
    private View viewContentLayout;

    public SelectPicWayActivity_ViewBinding(final SelectPicWayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.take_pic, "field 'takePic' and method 'onClickView'");
        target.takePic = Utils.castView(view, R.id.take_pic, "field 'takePic'", TextView.class);
        viewTakePic = view;
        // All four listeners call the same method and pass the clicked view, so one handler serves
        // every button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_pic, "field 'selectPic' and method 'onClickView'");
        target.selectPic = Utils.castView(view, R.id.select_pic, "field 'selectPic'", TextView.class);
        viewSelectPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cance_btn, "field 'canceBtn' and method 'onClickView'");
        target.canceBtn = Utils.castView(view, R.id.cance_btn, "field 'canceBtn'", TextView.class);
        viewCanceBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        // The surrounding RelativeLayout is clickable too, so a tap outside the three buttons also
        // reaches onClickView.
        view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout' and method 'onClickView'");
        target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        viewContentLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPicWayActivity target = this.target;
        // A second unbind fails here instead of dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.takePic = null;
        target.selectPic = null;
        target.canceBtn = null;
        target.contentLayout = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reach it.
        viewTakePic.setOnClickListener(null);
        viewTakePic = null;
        viewSelectPic.setOnClickListener(null);
        viewSelectPic = null;
        viewCanceBtn.setOnClickListener(null);
        viewCanceBtn = null;
        viewContentLayout.setOnClickListener(null);
        viewContentLayout = null;
    }
}
