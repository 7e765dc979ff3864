/*
 * Binds a StatisticsFragment's view fields to views found by id under a source view, and sends
 * clicks on the refresh button to the fragment's onViewClicked. The constructor does every lookup
 * at once, and unbind undoes them. Each required lookup throws if its view is missing or has the
 * wrong type, and the field description string names the field in that error.
 */
package com.obvavel.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own refreshBt
   * field has been nulled.
   */
  private View viewRefreshBt;

  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.ll_statistics_webview_container, "field 'mWebViewContainer'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
    // Found untyped first because the same view is both cast into refreshBt and given the
    // debounced click listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.refresh_bt, "field 'refreshBt' and method 'onViewClicked'");
    target.refreshBt = Utils.castView(view, R.id.refresh_bt, "field 'refreshBt'", TextView.class);
    viewRefreshBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mNotNetView = Utils.findRequiredViewAsType(source, R.id.not_net_tips_view, "field 'mNotNetView'", LinearLayout.class);
    target.flLoadingResource = Utils.findRequiredViewAsType(source, R.id.fl_loading_resource, "field 'flLoadingResource'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // Clearing target before anything else means a second unbind on the same instance throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
    target.errorView = null;
    target.refreshBt = null;
    target.mNotNetView = null;
    target.flLoadingResource = null;

    viewRefreshBt.setOnClickListener(null);
    viewRefreshBt = null;
  }
}
