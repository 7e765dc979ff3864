/*
 * Connects an InterestedAdapter.ProductViewHolder to its product row. The constructor fills the
 * holder's image field, its six text fields and the description container with views found by id
 * under the row. unbind sets all eight back to null. No click handling is attached here, so row
 * taps are not routed anywhere by this binding.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class InterestedAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private InterestedAdapter.ProductViewHolder target;

  public InterestedAdapter$ProductViewHolder_ViewBinding(InterestedAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the layout passed in must contain all eight ids. A missing id,
    // or a view of another class for the typed fields, throws an exception that names the field.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_name, "field 'productName'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_unit, "field 'productUnit'", TextView.class);
    target.productFirm = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_firm, "field 'productFirm'", TextView.class);
    target.productSupply = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_supply, "field 'productSupply'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_price, "field 'productPrice'", TextView.class);
    target.productDesc = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_desc, "field 'productDesc'", TextView.class);
    // The container is looked up as a plain View with no type check, because the adapter only
    // changes its visibility.
    target.productDescView = Utils.findRequiredView(source, R.id.often_buy_list_item_product_desc_view, "field 'productDescView'");
  }

  @Override
  public void unbind() {
    InterestedAdapter.ProductViewHolder target = this.target;
    // The null target marks bindings that were already released, so calling unbind twice throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImg = null;
    target.productName = null;
    target.productUnit = null;
    target.productFirm = null;
    target.productSupply = null;
    target.productPrice = null;
    target.productDesc = null;
    target.productDescView = null;

    this.target = null;
  }
}
