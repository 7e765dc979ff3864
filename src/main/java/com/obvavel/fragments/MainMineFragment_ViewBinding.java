/*
 * Binds MainMineFragment's views with ButterKnife: each required view is found by id and cast into
 * the fragment's field. The password and logout rows both get a debouncing click listener that
 * passes the clicked view to onViewClicked, which tells them apart by id. unbind clears the fields
 * and detaches both listeners, and may run only once.
 */
package com.obvavel.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class MainMineFragment_ViewBinding implements Unbinder {
  private MainMineFragment target;

  /**
   * Kept so unbind can remove the click listeners, since the fragment's own fields are nulled
   * before that happens.
   */
  private View modifyPwdView;

  private View logoutView;

  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // One local view is reused for each clickable row: found once, cast into the field, stored for
    // unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.modifyPwd, "field 'modifyPwd' and method 'onViewClicked'");
    target.modifyPwd = Utils.castView(view, R.id.modifyPwd, "field 'modifyPwd'", TextView.class);
    modifyPwdView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvH5Version = Utils.findRequiredViewAsType(source, R.id.tv_h5_version_info, "field 'tvH5Version'", TextView.class);
    // initViews relies on this together with swipeRefreshLayout to allow refresh only at the top
    // of the scroll.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MainMineFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.name = null;
    target.type = null;
    target.job = null;
    target.area = null;
    target.time = null;
    target.phone = null;
    target.version = null;
    target.modifyPwd = null;
    target.logout = null;
    target.tvStation = null;
    target.tvH5Version = null;
    target.scrollView = null;

    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
