/*
 * Binds the H5 home fragment's views with ButterKnife. The constructor finds the web view
 * container, error panel, refresh button and no-network tip in the inflated layout and stores them
 * in the fragment's fields. It also wires the refresh button to the fragment's onViewClicked, and
 * unbind reverses all of this and may run only once.
 */
package com.obvavel.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class H5HomeFragment_ViewBinding implements Unbinder {
  private H5HomeFragment target;

  /**
   * Kept apart from target.refreshBt so unbind can still detach the click listener after the
   * fragment's fields have been nulled.
   */
  private View refreshBtView;

  public H5HomeFragment_ViewBinding(final H5HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.ll_h5_home_webview_container, "field 'mWebViewContainer'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
    // findRequiredView throws if the id is absent, so a layout without refresh_bt fails at binding
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.refresh_bt, "field 'refreshBt' and method 'onViewClicked'");
    target.refreshBt = Utils.castView(view, R.id.refresh_bt, "field 'refreshBt'", TextView.class);
    refreshBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mNotNetView = Utils.findRequiredView(source, R.id.not_net_tips_view, "field 'mNotNetView'");
  }

  @Override
  public void unbind() {
    H5HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
    target.errorView = null;
    target.refreshBt = null;
    target.mNotNetView = null;

    refreshBtView.setOnClickListener(null);
    refreshBtView = null;
  }
}
