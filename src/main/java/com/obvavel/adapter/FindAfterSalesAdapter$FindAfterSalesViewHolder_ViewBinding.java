/*
 * Binds the after-sales row's title and remark labels into the holder's fields by id, and clears
 * them on unbind. A missing id, or a view that is not a TextView, fails the lookup with an error
 * naming the field.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class FindAfterSalesAdapter$FindAfterSalesViewHolder_ViewBinding implements Unbinder {
  private FindAfterSalesAdapter.FindAfterSalesViewHolder target;

  public FindAfterSalesAdapter$FindAfterSalesViewHolder_ViewBinding(
      FindAfterSalesAdapter.FindAfterSalesViewHolder target, View source) {
    this.target = target;

    target.findAfterSalesItemTitle = Utils.findRequiredViewAsType(source, R.id.find_after_sales_item_title, "field 'findAfterSalesItemTitle'", TextView.class);
    target.findAfterSalesItemRemark = Utils.findRequiredViewAsType(source, R.id.find_after_sales_item_remark, "field 'findAfterSalesItemRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    FindAfterSalesAdapter.FindAfterSalesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.findAfterSalesItemTitle = null;
    target.findAfterSalesItemRemark = null;
  }
}
