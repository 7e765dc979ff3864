/*
 * Fills the station row holder's fields with views found by id in the row, and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor reaches this class through the holder's
 * class name.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AddressOptAdapter$StationViewHolder_ViewBinding implements Unbinder {
  private AddressOptAdapter.StationViewHolder target;

  public AddressOptAdapter$StationViewHolder_ViewBinding(AddressOptAdapter.StationViewHolder target,
      View source) {
    this.target = target;

    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.stationSelector = Utils.findRequiredViewAsType(source, R.id.station_selector, "field 'stationSelector'", ImageView.class);
    target.stationDivider = Utils.findRequiredView(source, R.id.station_divider, "field 'stationDivider'");
  }

  @Override
  public void unbind() {
    AddressOptAdapter.StationViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationName = null;
    target.stationSelector = null;
    target.stationDivider = null;
  }
}
