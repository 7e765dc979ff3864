/*
 * Binds the customer chance row's title, subtitle and remark labels into the holder's fields by
 * id, and clears them on unbind. A lookup fails with an error naming the field if the layout lacks
 * that id or the view found is not a TextView.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class CustomerChanceAdapter$CustomerChanceViewHolder_ViewBinding implements Unbinder {
  private CustomerChanceAdapter.CustomerChanceViewHolder target;

  public CustomerChanceAdapter$CustomerChanceViewHolder_ViewBinding(
      CustomerChanceAdapter.CustomerChanceViewHolder target, View source) {
    this.target = target;

    target.customerChanceItemTitle = Utils.findRequiredViewAsType(source, R.id.customer_chance_item_title, "field 'customerChanceItemTitle'", TextView.class);
    target.customerChanceItemSubtitle = Utils.findRequiredViewAsType(source, R.id.customer_chance_item_subtitle, "field 'customerChanceItemSubtitle'", TextView.class);
    target.customerChanceItemRemark = Utils.findRequiredViewAsType(source, R.id.customer_chance_item_remark, "field 'customerChanceItemRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerChanceAdapter.CustomerChanceViewHolder target = this.target;
    // The target is kept only until unbind, so a second unbind is caught and rejected with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerChanceItemTitle = null;
    target.customerChanceItemSubtitle = null;
    target.customerChanceItemRemark = null;
  }
}
