/*
 * Binds MainNewsFragment's views with ButterKnife. The constructor stores the web view container,
 * error panel, refresh button and no-network tip in the fragment's fields, and sends debounced
 * refresh clicks to onViewClicked. unbind clears them all and detaches the listener, and may run
 * only once.
 */
package com.obvavel.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class MainNewsFragment_ViewBinding implements Unbinder {
  private MainNewsFragment target;

  private View refreshBtView;

  public MainNewsFragment_ViewBinding(final MainNewsFragment target, View source) {
    this.target = target;

    View view;
    // The container comes from ll_mine_webview_container, a different id from the H5 home screen's
    // container, so each fragment needs its own layout.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.ll_mine_webview_container, "field 'mWebViewContainer'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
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
    MainNewsFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on an already
    // cleared refreshBtView.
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
