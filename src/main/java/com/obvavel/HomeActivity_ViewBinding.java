/*
 * Wires HomeActivity's four tab views to its onClick. Each view is looked up in the source view
 * and given a DebouncingOnClickListener, and a reference is kept so unbind can detach it.
 * Unbinding clears the target and all four listeners, and is allowed only once.
 */
package com.obvavel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View viewHomeWork;

  private View viewMoneyReward;

  private View viewHomeStatistics;

  private View viewHomeMine;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the binding in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_home_work, "method 'onClick'");
    viewHomeWork = view;
    // Debouncing drops a further click that comes before the current one is handled, so a rapid
    // double tap switches pages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_reward, "method 'onClick'");
    viewMoneyReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_statistics, "method 'onClick'");
    viewHomeStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_mine, "method 'onClick'");
    viewHomeMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of failing silently on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewHomeWork.setOnClickListener(null);
    viewHomeWork = null;
    viewMoneyReward.setOnClickListener(null);
    viewMoneyReward = null;
    viewHomeStatistics.setOnClickListener(null);
    viewHomeStatistics = null;
    viewHomeMine.setOnClickListener(null);
    viewHomeMine = null;
  }
}
