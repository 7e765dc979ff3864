/*
 * Connects the views of AfterSalesWrongShipActivity's layout to its fields when constructed, and
 * undoes this in unbind. Each field is filled by looking up a view id in the source view and
 * checking its type. Five of the views (reason text, description input, number, line and upload
 * photo) also get a click listener that forwards to the activity's single onViewClicked. Those
 * five views are also kept here so that unbind can detach their listeners after clearing the
 * activity's fields. Construct it once per inflated layout and call unbind at most once.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesWrongShipActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    private AfterSalesWrongShipActivity target;

    /**
     * Kept only so unbind can remove the click listeners; each holds the same view as the matching
     * activity field.
     */
    private View viewReasonDes;
    private View viewDecEt;
    private View viewNum;
    private View viewLine;
    private View viewUploadPhoto;

    /**
     * Every lookup throws if the id is absent from source or the view is of another class, and the
     * quoted text names the field or method in that error. A layout change therefore fails here
     * rather than later as a null field.
     */
    public AfterSalesWrongShipActivity_ViewBinding(final AfterSalesWrongShipActivity target, View source) {
        this.target = target;

        View view;
        target.rvWrongShip = Utils.findRequiredViewAsType
                (source, R.id.rv_wrong_ship, "field 'rvWrongShip'", RecyclerView.class);
        target.tvAfterSalesSubmit = Utils.findRequiredViewAsType
                (source, R.id.tv_after_sales_submit, "field 'tvAfterSalesSubmit'", TextView.class);
        target.rvAfterSalesWrongShip = Utils.findRequiredViewAsType
                (source, R.id.rv_after_sales_wrong_ship, "field 'rvAfterSalesWrongShip'", RecyclerView.class);
        target.llChooseType = Utils.findRequiredViewAsType
                (source, R.id.ll_choose_type, "field 'llChooseType'", LinearLayout.class);
        target.tvChooseType = Utils.findRequiredViewAsType
                (source, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
        // Clickable views are found untyped first and cast afterwards, so one View object serves
        // as the typed field, the stored listener holder and the listener target.
        view = Utils.findRequiredView
                (source, R.id.after_sales_wrong_reason_des, "field 'afterSalesWrongReasonDes' and method 'onViewClicked'");
        target.afterSalesWrongReasonDes = Utils.castView(view, R.id.after_sales_wrong_reason_des, "field 'afterSalesWrongReasonDes'", TextView.class);
        viewReasonDes = view;
        // The debouncing listener drops rapid repeat clicks. Every clickable view forwards to the
        // same onViewClicked, which must tell them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView
                (source, R.id.after_sales_wrong_dec_et, "field 'afterSalesWrongDecEt' and method 'onViewClicked'");
        target.afterSalesWrongDecEt = Utils.castView(view, R.id.after_sales_wrong_dec_et, "field 'afterSalesWrongDecEt'", EditText.class);
        viewDecEt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView
                (source, R.id.after_sales_wrong_num, "field 'afterSalesWrongNum' and method 'onViewClicked'");
        target.afterSalesWrongNum = Utils.castView(view, R.id.after_sales_wrong_num, "field 'afterSalesWrongNum'", TextView.class);
        viewNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container layouts and the photo list are bound without a listener, so no view needs to
        // be stored for them.
        target.afterSalesWrongDecEtView = Utils.findRequiredViewAsType
                (source, R.id.after_sales_wrong_dec_et_view, "field 'afterSalesWrongDecEtView'", RelativeLayout.class);
        view = Utils.findRequiredView
                (source, R.id.after_sales_wrong_line, "field 'afterSalesWrongLine' and method 'onViewClicked'");
        target.afterSalesWrongLine = Utils.castView(view, R.id.after_sales_wrong_line, "field 'afterSalesWrongLine'", TextView.class);
        viewLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.afterSalesWrongReasonPhoto = Utils.findRequiredViewAsType
                (source, R.id.after_sales_wrong_reason_photo, "field 'afterSalesWrongReasonPhoto'", RecyclerView.class);
        target.afterSalesWrongReasonDesView = Utils.findRequiredViewAsType
                (source, R.id.after_sales_wrong_reason_des_view, "field 'afterSalesWrongReasonDesView'", RelativeLayout.class);
        view = Utils.findRequiredView
                (source, R.id.after_sales_wrong_upload_photo, "field 'afterSalesWrongUploadPhoto' and method 'onViewClicked'");
        target.afterSalesWrongUploadPhoto = Utils.castView(view, R.id.after_sales_wrong_upload_photo, "field 'afterSalesWrongUploadPhoto'", TextView.class);
        viewUploadPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the activity's view references. The local copy of target is taken before the field
     * is cleared, so the activity's fields can still be nulled through it.
     */
    @Override
    public void unbind() {
        AfterSalesWrongShipActivity target = this.target;
        // A second call finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWrongShip = null;
        target.tvAfterSalesSubmit = null;
        target.rvAfterSalesWrongShip = null;
        target.llChooseType = null;
        target.tvChooseType = null;
        target.afterSalesWrongReasonDes = null;
        target.afterSalesWrongDecEt = null;
        target.afterSalesWrongNum = null;
        target.afterSalesWrongDecEtView = null;
        target.afterSalesWrongLine = null;
        target.afterSalesWrongReasonPhoto = null;
        target.afterSalesWrongReasonDesView = null;
        target.afterSalesWrongUploadPhoto = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // holding it after unbind.
        viewReasonDes.setOnClickListener(null);
        viewReasonDes = null;
        viewDecEt.setOnClickListener(null);
        viewDecEt = null;
        viewNum.setOnClickListener(null);
        viewNum = null;
        viewLine.setOnClickListener(null);
        viewLine = null;
        viewUploadPhoto.setOnClickListener(null);
        viewUploadPhoto = null;
    }
}
