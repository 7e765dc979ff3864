/*
 * Binds the address picker's views and clicks. The constructor looks up each required view in
 * `source`, assigns the title, tab layout and pager to the activity's fields, and sends clicks on
 * the close button and empty area to `onClickView` through debouncing listeners. `unbind` clears
 * those fields and listeners and may run only once.
 */
package com.obvavel.aftersales;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;
import com.obvavel.widget.ViewPagerSlide;

public class AddressOptActivity_ViewBinding implements Unbinder {
  private AddressOptActivity target;

  /**
   * The clickable views are kept so that `unbind` can detach their listeners.
   */
  private View closeButtonView;

  private View emptyView;

  public AddressOptActivity_ViewBinding(final AddressOptActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type, and the description
    // string names the field in that error.
    target.mAddressOptTitle = Utils.findRequiredViewAsType(source, R.id.address_opt_title, "field 'mAddressOptTitle'", TextView.class);
    target.mAddressOptTabLayout = Utils.findRequiredViewAsType(source, R.id.address_opt_tab_layout, "field 'mAddressOptTabLayout'", TabLayout.class);
    target.mAddressOptViewPager = Utils.findRequiredViewAsType(source, R.id.address_opt_viewpager, "field 'mAddressOptViewPager'", ViewPagerSlide.class);
    view = Utils.findRequiredView(source, R.id.address_opt_close_btn, "method 'onClickView'");
    closeButtonView = view;
    // `DebouncingOnClickListener` drops clicks that arrive in quick succession, so a double tap
    // calls `onClickView` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_opt_empty_view, "method 'onClickView'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressOptActivity target = this.target;
    // Clearing `target` first makes a second `unbind` call fail here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressOptTitle = null;
    target.mAddressOptTabLayout = null;
    target.mAddressOptViewPager = null;

    // Detaching the listeners drops their references to the activity along with the field
    // references.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
