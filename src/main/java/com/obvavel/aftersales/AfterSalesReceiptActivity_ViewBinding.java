/*
 * Binds the activity's views from the layout root by id into its fields, throwing if a required
 * view is missing or has the wrong type. The upload and submit buttons are each looked up once,
 * stored in the activity and also kept here, and each gets a debouncing click listener that
 * forwards to clickView. unbind reverses all of this: it nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesReceiptActivity_ViewBinding implements Unbinder {
  private AfterSalesReceiptActivity target;

  /**
   * Kept only so that unbind can detach this button's listener.
   */
  private View uploadPhotoView;

  private View submitView;

  public AfterSalesReceiptActivity_ViewBinding(final AfterSalesReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.mAfterSalesReceiptRv = Utils.findRequiredViewAsType(source, R.id.after_sales_receipt_rv, "field 'mAfterSalesReceiptRv'", RecyclerView.class);
    target.mAfterSalesReceiptReasonDes = Utils.findRequiredViewAsType(source, R.id.after_sales_receipt_reason_des, "field 'mAfterSalesReceiptReasonDes'", TextView.class);
    target.mAfterSalesReceiptEt = Utils.findRequiredViewAsType(source, R.id.after_sales_receipt_dec_et, "field 'mAfterSalesReceiptEt'", EditText.class);
    target.mAfterSalesReceiptNum = Utils.findRequiredViewAsType(source, R.id.after_sales_receipt_num, "field 'mAfterSalesReceiptNum'", TextView.class);
    target.mAfterSalesReceiptLine = Utils.findRequiredViewAsType(source, R.id.after_sales_receipt_line, "field 'mAfterSalesReceiptLine'", TextView.class);
    target.mAfterSalesReceiptReasonPhoto = Utils.findRequiredViewAsType(source, R.id.after_sales_receipt_reason_photo, "field 'mAfterSalesReceiptReasonPhoto'", RecyclerView.class);
    // The description string names both the field and the method and is used in the error if this
    // id is missing; castView then checks that the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.after_sales_receipt_upload_photo, "field 'mAfterSalesReceiptUploadPhoto' and method 'clickView'");
    target.mAfterSalesReceiptUploadPhoto = Utils.castView(view, R.id.after_sales_receipt_upload_photo, "field 'mAfterSalesReceiptUploadPhoto'", TextView.class);
    uploadPhotoView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a burst of
    // taps reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_receipt_submit, "field 'mAfterSalesReceiptSubmit' and method 'clickView'");
    target.mAfterSalesReceiptSubmit = Utils.castView(view, R.id.after_sales_receipt_submit, "field 'mAfterSalesReceiptSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The root and description areas are bound as plain View, with no type check.
    target.mRootView = Utils.findRequiredView(source, R.id.after_sales_receipt_root_view, "field 'mRootView'");
    target.mAfterSalesView = Utils.findRequiredView(source, R.id.after_sales_receipt_reason_des_view, "field 'mAfterSalesView'");
    target.rvAfterSalesProduct = Utils.findRequiredViewAsType(source, R.id.rv_after_sales_product, "field 'rvAfterSalesProduct'", RecyclerView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSalesReceiptActivity target = this.target;
    // target is nulled at once, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAfterSalesReceiptRv = null;
    target.mAfterSalesReceiptReasonDes = null;
    target.mAfterSalesReceiptEt = null;
    target.mAfterSalesReceiptNum = null;
    target.mAfterSalesReceiptLine = null;
    target.mAfterSalesReceiptReasonPhoto = null;
    target.mAfterSalesReceiptUploadPhoto = null;
    target.mAfterSalesReceiptSubmit = null;
    target.mRootView = null;
    target.mAfterSalesView = null;
    target.rvAfterSalesProduct = null;
    target.llTips = null;
    target.tips = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer refer to the activity.
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
