/*
 * Binds OftenBuyFragment's four view fields from the inflated root by id and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a wrong view class fails at bind
 * time, with the quoted field name in the error.
 */
package com.obvavel.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvavel.R;

public class OftenBuyFragment_ViewBinding implements Unbinder {
  private OftenBuyFragment target;

  public OftenBuyFragment_ViewBinding(OftenBuyFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.often_buy_fragment_recycler, "field 'mXRecyclerView'", XRecyclerView.class);
    target.keepListErrorDescribeTv = Utils.findRequiredViewAsType(source, R.id.keep_list_error_describe_tv, "field 'keepListErrorDescribeTv'", TextView.class);
    target.keepListErrorLayout = Utils.findRequiredViewAsType(source, R.id.keep_list_error_layout, "field 'keepListErrorLayout'", LinearLayout.class);
    target.keepListErrorRefreshTv = Utils.findRequiredViewAsType(source, R.id.keep_list_error_refresh_tv, "field 'keepListErrorRefreshTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OftenBuyFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy once it is unbound.
    target.mXRecyclerView = null;
    target.keepListErrorDescribeTv = null;
    target.keepListErrorLayout = null;
    target.keepListErrorRefreshTv = null;
  }
}
