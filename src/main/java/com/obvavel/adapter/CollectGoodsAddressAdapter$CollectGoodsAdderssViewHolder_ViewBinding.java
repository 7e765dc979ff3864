/*
 * Binds the address row's name label, selection flag and divider into the holder's fields by id,
 * and clears them on unbind. A missing id, or a view of another type, makes the lookup fail with
 * an error naming the field. The divider is looked up as a plain View.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class CollectGoodsAddressAdapter$CollectGoodsAdderssViewHolder_ViewBinding implements Unbinder {
  private CollectGoodsAddressAdapter.CollectGoodsAdderssViewHolder target;

  public CollectGoodsAddressAdapter$CollectGoodsAdderssViewHolder_ViewBinding(
      CollectGoodsAddressAdapter.CollectGoodsAdderssViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.collect_goods_address_item_name, "field 'itemName'", TextView.class);
    target.itemFlag = Utils.findRequiredViewAsType(source, R.id.collect_goods_address_item_flag, "field 'itemFlag'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.collect_goods_address_item_flag_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    CollectGoodsAddressAdapter.CollectGoodsAdderssViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemFlag = null;
    target.divider = null;
  }
}
