/*
 * Looks up the seven views of a plain store row and stores them in the fields of a
 * TaskDetailStoreAdapter.StoreHolder through ButterKnife, and unbind nulls them again. No click
 * handling is set up here, because StoreHolder attaches its own listeners after binding.
 */
package com.obvavel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class TaskDetailStoreAdapter$StoreHolder_ViewBinding implements Unbinder {
  private TaskDetailStoreAdapter.StoreHolder target;

  public TaskDetailStoreAdapter$StoreHolder_ViewBinding(TaskDetailStoreAdapter.StoreHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the
    // holder's constructor can use these fields right after binding.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.item_store_name, "field 'storeName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'time'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'info'", TextView.class);
    target.productsBtn = Utils.findRequiredViewAsType(source, R.id.item_btn_products, "field 'productsBtn'", TextView.class);
    target.listBtn = Utils.findRequiredViewAsType(source, R.id.item_btn_list, "field 'listBtn'", TextView.class);
    target.planBtn = Utils.findRequiredViewAsType(source, R.id.item_btn_plan, "field 'planBtn'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TaskDetailStoreAdapter.StoreHolder target = this.target;
    // target is nulled right after this check, so any repeat call to unbind trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.time = null;
    target.info = null;
    target.productsBtn = null;
    target.listBtn = null;
    target.planBtn = null;
    target.statusLayout = null;
  }
}
