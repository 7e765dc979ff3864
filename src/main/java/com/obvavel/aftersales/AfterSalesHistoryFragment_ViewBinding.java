/*
 * Looks up the fragment's record list and empty-state layout by id in the given root view, stores
 * them in the fragment's fields, and clears those fields again on unbind.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesHistoryFragment_ViewBinding implements Unbinder {
  private AfterSalesHistoryFragment target;

  public AfterSalesHistoryFragment_ViewBinding(AfterSalesHistoryFragment target, View source) {
    this.target = target;

    target.rvApplicationRecord = Utils.findRequiredViewAsType(source, R.id.rv_application_record, "field 'rvApplicationRecord'", RecyclerView.class);
    target.elEmptyView = Utils.findRequiredViewAsType(source, R.id.el_empty_view, "field 'elEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesHistoryFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplicationRecord = null;
    target.elEmptyView = null;
  }
}
