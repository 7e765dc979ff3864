/*
 * Binds MainSalesFragment's header view and XRecyclerView by id with ButterKnife, throwing if
 * either is missing or of another type; unbind nulls both and throws if run twice.
 */
package com.obvavel.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvavel.R;
import com.obvavel.view.SalesHeaderView;

public class MainSalesFragment_ViewBinding implements Unbinder {
  private MainSalesFragment target;

  public MainSalesFragment_ViewBinding(MainSalesFragment target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.sales_header_view, "field 'mHeaderView'", SalesHeaderView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.sales_recycle_view, "field 'mRecycleView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MainSalesFragment target = this.target;
    // Clearing target first is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mRecycleView = null;
  }
}
