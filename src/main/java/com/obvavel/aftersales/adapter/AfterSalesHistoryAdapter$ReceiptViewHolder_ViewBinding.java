/*
 * Looks up the seven views of a ReceiptViewHolder row by id, stores them in the holder's fields,
 * and clears those fields on unbind(). Each lookup throws if the id is missing or the view has
 * another type, so a layout change shows up as soon as the holder is created.
 */
package com.obvavel.aftersales.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesHistoryAdapter$ReceiptViewHolder_ViewBinding implements Unbinder {
  private AfterSalesHistoryAdapter.ReceiptViewHolder target;

  public AfterSalesHistoryAdapter$ReceiptViewHolder_ViewBinding(
      AfterSalesHistoryAdapter.ReceiptViewHolder target, View source) {
    this.target = target;

    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llCheckItem = Utils.findRequiredViewAsType(source, R.id.ll_check_item, "field 'llCheckItem'", LinearLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSalesHistoryAdapter.ReceiptViewHolder target = this.target;
    // From here on the binding holds nothing, so calling unbind() again hits the null check above
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llCheckItem = null;
    target.tvDescription = null;
    target.tvEndTime = null;
    target.tvStatus = null;
  }
}
