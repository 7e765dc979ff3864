/*
 * Binds the activity's pager, the two tab header layouts with their text views, and the tab bar
 * container by id. Each lookup fails if a view is missing. Both header layouts get a debouncing
 * click listener that forwards the clicked view to onClickView. unbind nulls every bound field and
 * detaches both listeners, and throws if called a second time.
 */
package com.obvavel.aftersales;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  private AfterSalesActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View applyAfterSalesView;
  private View afterSalesHistoryView;

  public AfterSalesActivity_ViewBinding(AfterSalesActivity target, View source) {
    this.target = target;

    View view;
    target.aftersSalesVp = Utils.findRequiredViewAsType(source, R.id.afters_sales_vp, "field 'aftersSalesVp'", ViewPager.class);
    // The same view is needed both as a typed field and as a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.apply_after_sales_layout, "field 'applyAfterSalesLayout' and method 'onClickView'");
    target.applyAfterSalesLayout = Utils.castView(view, R.id.apply_after_sales_layout, "field 'applyAfterSalesLayout'", RelativeLayout.class);
    applyAfterSalesView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap triggers
    // only one page switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.applyAfterSales = Utils.findRequiredViewAsType(source, R.id.apply_after_sales, "field 'applyAfterSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.after_sales_history_layout, "field 'afterSalesHistoryLayout' and method 'onClickView'");
    target.afterSalesHistoryLayout = Utils.castView(view, R.id.after_sales_history_layout, "field 'afterSalesHistoryLayout'", RelativeLayout.class);
    afterSalesHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.afterSalesHistory = Utils.findRequiredViewAsType(source, R.id.after_sales_history, "field 'afterSalesHistory'", TextView.class);
    target.llTopTab = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'llTopTab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aftersSalesVp = null;
    target.applyAfterSalesLayout = null;
    target.applyAfterSales = null;
    target.afterSalesHistoryLayout = null;
    target.afterSalesHistory = null;
    target.llTopTab = null;

    // Detaching listeners stops later clicks from reaching an activity whose fields are already
    // null.
    applyAfterSalesView.setOnClickListener(null);
    applyAfterSalesView = null;
    afterSalesHistoryView.setOnClickListener(null);
    afterSalesHistoryView = null;
  }
}
