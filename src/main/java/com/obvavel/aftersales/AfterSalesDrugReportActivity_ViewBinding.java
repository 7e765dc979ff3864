/*
 * Connects AfterSalesDrugReportActivity to its inflated layout for ButterKnife. The constructor
 * looks up each annotated view in source, casts it to the field's type and assigns it, and it
 * hooks the submit and upload buttons to onViewClicked through debouncing listeners. unbind
 * reverses all of this by nulling every field and removing both listeners. It can run only once,
 * because a second call finds target null and throws.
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

public class AfterSalesDrugReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; after that, null marks the bindings as cleared.
   */
  private AfterSalesDrugReportActivity target;

  /**
   * Saved so that unbind can remove the listener even after the activity's own field has been
   * nulled.
   */
  private View submitView;

  private View uploadPhotoView;

  public AfterSalesDrugReportActivity_ViewBinding(final AfterSalesDrugReportActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rvAfterSalesType = Utils.findRequiredViewAsType(source, R.id.rv_after_sales_type, "field 'rvAfterSalesType'", RecyclerView.class);
    target.rvAfterSalesProduct = Utils.findRequiredViewAsType(source, R.id.rv_after_sales_product, "field 'rvAfterSalesProduct'", RecyclerView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    View view;
    // findRequiredView and castView are used here because the raw View is also needed to attach
    // the click listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener lets a rapid second tap through only after the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.afterSalesDrugReasonDes = Utils.findRequiredViewAsType(source, R.id.after_sales_drug_reason_des, "field 'afterSalesDrugReasonDes'", TextView.class);
    target.afterSalesDrugDecEt = Utils.findRequiredViewAsType(source, R.id.after_sales_drug_dec_et, "field 'afterSalesDrugDecEt'", EditText.class);
    target.afterSalesDrugNum = Utils.findRequiredViewAsType(source, R.id.after_sales_drug_num, "field 'afterSalesDrugNum'", TextView.class);
    target.afterSalesDrugDecEtView = Utils.findRequiredViewAsType(source, R.id.after_sales_drug_dec_et_view, "field 'afterSalesDrugDecEtView'", RelativeLayout.class);
    target.afterSalesDrugLine = Utils.findRequiredViewAsType(source, R.id.after_sales_drug_line, "field 'afterSalesDrugLine'", TextView.class);
    target.afterSalesDrugReasonPhoto = Utils.findRequiredViewAsType(source, R.id.after_sales_drug_reason_photo, "field 'afterSalesDrugReasonPhoto'", RecyclerView.class);
    target.afterSalesDrugReasonDesView = Utils.findRequiredViewAsType(source, R.id.after_sales_drug_reason_des_view, "field 'afterSalesDrugReasonDesView'", RelativeLayout.class);
    // The upload button follows the same pattern as submit, and both route to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.after_sales_drug_upload_photo, "field 'afterSalesDrugUploadPhoto' and method 'onViewClicked'");
    target.afterSalesDrugUploadPhoto = Utils.castView(view, R.id.after_sales_drug_upload_photo, "field 'afterSalesDrugUploadPhoto'", TextView.class);
    uploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSalesDrugReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAfterSalesType = null;
    target.rvAfterSalesProduct = null;
    target.llTips = null;
    target.tips = null;
    target.submit = null;
    target.afterSalesDrugReasonDes = null;
    target.afterSalesDrugDecEt = null;
    target.afterSalesDrugNum = null;
    target.afterSalesDrugDecEtView = null;
    target.afterSalesDrugLine = null;
    target.afterSalesDrugReasonPhoto = null;
    target.afterSalesDrugReasonDesView = null;
    target.afterSalesDrugUploadPhoto = null;

    submitView.setOnClickListener(null);
    submitView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
  }
}
