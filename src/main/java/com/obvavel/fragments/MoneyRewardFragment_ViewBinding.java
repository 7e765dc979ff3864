/*
 * Finds the views in MoneyRewardFragment's inflated layout, stores them in its package-private
 * fields and routes refresh button clicks to onViewClicked; unbind undoes all of this. Each lookup
 * is required, so the constructor fails on a missing id or a wrong view type.
 */
package com.obvavel.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class MoneyRewardFragment_ViewBinding implements Unbinder {
  private MoneyRewardFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View refreshBtView;

  @UiThread
  public MoneyRewardFragment_ViewBinding(MoneyRewardFragment target, View source) {
    this.target = target;

    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.ll_statistics_webview_container, "field 'mWebViewContainer'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refresh_bt, "field 'refreshBt' and method 'onViewClicked'");
    target.refreshBt = Utils.castView(view, R.id.refresh_bt, "field 'refreshBt'", TextView.class);
    refreshBtView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks reloads the page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNotNetView = Utils.findRequiredViewAsType(source, R.id.not_net_tips_view, "field 'mNotNetView'", LinearLayout.class);
    target.flLoadingResource = Utils.findRequiredViewAsType(source, R.id.fl_loading_resource, "field 'flLoadingResource'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoneyRewardFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so the binding no longer holds
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
    target.errorView = null;
    target.refreshBt = null;
    target.mNotNetView = null;
    target.flLoadingResource = null;

    refreshBtView.setOnClickListener(null);
    refreshBtView = null;
  }
}
