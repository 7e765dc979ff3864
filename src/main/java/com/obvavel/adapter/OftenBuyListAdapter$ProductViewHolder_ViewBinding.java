/*
 * Fills the view fields of an often-buy list row holder from its inflated row view, and clears
 * them again on unbind. The constructor finds each child view by its layout id and casts it to the
 * field's type. If a view is absent or of another type, it throws at once with a message naming
 * the field. The holder's ButterKnife.bind call reaches this constructor, so every field is set
 * before the adapter copies data into the row. unbind may run once.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class OftenBuyListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind call is detected.
   */
  private OftenBuyListAdapter.ProductViewHolder target;

  public OftenBuyListAdapter$ProductViewHolder_ViewBinding(
      OftenBuyListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_name, "field 'productName'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_unit, "field 'productUnit'", TextView.class);
    target.productFirm = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_firm, "field 'productFirm'", TextView.class);
    target.productSupply = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_supply, "field 'productSupply'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_price, "field 'productPrice'", TextView.class);
    target.productDesc = Utils.findRequiredViewAsType(source, R.id.often_buy_list_item_product_desc, "field 'productDesc'", TextView.class);
    // The description container is kept as a plain View because the adapter only changes its
    // visibility.
    target.productDescView = Utils.findRequiredView(source, R.id.often_buy_list_item_product_desc_view, "field 'productDescView'");
  }

  @Override
  public void unbind() {
    OftenBuyListAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.productUnit = null;
    target.productFirm = null;
    target.productSupply = null;
    target.productPrice = null;
    target.productDesc = null;
    target.productDescView = null;
  }
}
