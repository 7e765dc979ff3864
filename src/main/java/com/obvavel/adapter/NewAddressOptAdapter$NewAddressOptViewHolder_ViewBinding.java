/*
 * Connects a NewAddressOptAdapter.NewAddressOptViewHolder to its address row by finding the name
 * text, the selection flag image and the divider by id. unbind clears those three references
 * again.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class NewAddressOptAdapter$NewAddressOptViewHolder_ViewBinding implements Unbinder {
  private NewAddressOptAdapter.NewAddressOptViewHolder target;

  public NewAddressOptAdapter$NewAddressOptViewHolder_ViewBinding(NewAddressOptAdapter.NewAddressOptViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws an exception that names the field.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.collect_goods_address_item_name, "field 'itemName'", TextView.class);
    target.itemFlag = Utils.findRequiredViewAsType(source, R.id.collect_goods_address_item_flag, "field 'itemFlag'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.collect_goods_address_item_flag_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    NewAddressOptAdapter.NewAddressOptViewHolder target = this.target;
    // Unbinding twice throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemName = null;
    target.itemFlag = null;
    target.divider = null;

    this.target = null;
  }
}
