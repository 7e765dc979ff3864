/*
 * Binds the views of an order warning row to the fields of a
 * TaskDetailStoreAdapter.OrderWarnHolder through ButterKnife. It routes clicks on five of those
 * views to the holder's onClickView, which tells them apart by view id. The constructor must run
 * against the inflated row before any holder field is read, and unbind reverses it by clearing the
 * holder's fields and the click listeners kept here. The five View fields exist only so unbind can
 * detach their listeners. The countdown, unpaid count and total views get holder fields but no
 * click handling.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obvavel.R;

public class TaskDetailStoreAdapter$OrderWarnHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TaskDetailStoreAdapter.OrderWarnHolder target;

  private View shopNameView;

  private View productsView;

  private View listView;

  private View planView;

  private View orderWarnView;

  public TaskDetailStoreAdapter$OrderWarnHolder_ViewBinding(final TaskDetailStoreAdapter.OrderWarnHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout lacks
    // the id, so a missing view fails at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.order_warn_shop_name, "field 'orderWarnShopName' and method 'onClickView'");
    target.orderWarnShopName = Utils.castView(view, R.id.order_warn_shop_name, "field 'orderWarnShopName'", TextView.class);
    shopNameView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
    // quick double tap gives a single onClickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.orderWarnCountDown = Utils.findRequiredViewAsType(source, R.id.order_warn_count_down, "field 'orderWarnCountDown'", CountdownView.class);
    target.orderWarnUnpaidNum = Utils.findRequiredViewAsType(source, R.id.order_warn_unpaid_num, "field 'orderWarnUnpaidNum'", TextView.class);
    target.orderWarnTotal = Utils.findRequiredViewAsType(source, R.id.order_warn_total, "field 'orderWarnTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_warn_products, "field 'orderWarnProducts' and method 'onClickView'");
    target.orderWarnProducts = Utils.castView(view, R.id.order_warn_products, "field 'orderWarnProducts'", TextView.class);
    productsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_warn_list, "field 'orderWarnList' and method 'onClickView'");
    target.orderWarnList = Utils.castView(view, R.id.order_warn_list, "field 'orderWarnList'", TextView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_warn_plan, "field 'orderWarnPlan' and method 'onClickView'");
    target.orderWarnPlan = Utils.castView(view, R.id.order_warn_plan, "field 'orderWarnPlan'", TextView.class);
    planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This id gets a listener but no holder field, so onClickView can only reach the card action
    // through this view's id.
    view = Utils.findRequiredView(source, R.id.order_warn_view, "method 'onClickView'");
    orderWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailStoreAdapter.OrderWarnHolder target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderWarnShopName = null;
    target.orderWarnCountDown = null;
    target.orderWarnUnpaidNum = null;
    target.orderWarnTotal = null;
    target.orderWarnProducts = null;
    target.orderWarnList = null;
    target.orderWarnPlan = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    productsView.setOnClickListener(null);
    productsView = null;
    listView.setOnClickListener(null);
    listView = null;
    planView.setOnClickListener(null);
    planView = null;
    orderWarnView.setOnClickListener(null);
    orderWarnView = null;
  }
}
