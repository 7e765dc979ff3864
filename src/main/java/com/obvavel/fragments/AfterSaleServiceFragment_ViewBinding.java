/*
 * Links AfterSaleServiceFragment's findAfterSalesRv field to the after_sale_service_rv view inside
 * the given root, and throws if that view is missing or is not a RecyclerView. A first unbind
 * clears the field, and a second unbind throws.
 */
package com.obvavel.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSaleServiceFragment_ViewBinding implements Unbinder {
  private AfterSaleServiceFragment target;

  public AfterSaleServiceFragment_ViewBinding(AfterSaleServiceFragment target, View source) {
    this.target = target;

    target.findAfterSalesRv = Utils.findRequiredViewAsType(source, R.id.after_sale_service_rv, "field 'findAfterSalesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findAfterSalesRv = null;
  }
}
