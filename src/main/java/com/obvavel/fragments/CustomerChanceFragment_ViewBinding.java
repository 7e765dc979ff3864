/*
 * Links CustomerChanceFragment's customerChanceRv field to the customer_chance_rv view inside the
 * given root, and throws if that view is missing or is not a RecyclerView. Unbind clears the field
 * once and throws if called again.
 */
package com.obvavel.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class CustomerChanceFragment_ViewBinding implements Unbinder {
  private CustomerChanceFragment target;

  public CustomerChanceFragment_ViewBinding(CustomerChanceFragment target, View source) {
    this.target = target;

    target.customerChanceRv = Utils.findRequiredViewAsType(source, R.id.customer_chance_rv, "field 'customerChanceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerChanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerChanceRv = null;
  }
}
