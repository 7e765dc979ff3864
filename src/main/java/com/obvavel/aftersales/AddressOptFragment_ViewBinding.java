/*
 * Looks up the fragment's RecyclerView by id in the inflated layout and assigns it to
 * mRecyclerView, failing if it is missing. unbind clears that field.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AddressOptFragment_ViewBinding implements Unbinder {
  private AddressOptFragment target;

  public AddressOptFragment_ViewBinding(AddressOptFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_goods_address_fragment_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressOptFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
