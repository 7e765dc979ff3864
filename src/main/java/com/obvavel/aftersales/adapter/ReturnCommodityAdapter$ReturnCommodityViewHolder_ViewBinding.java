/*
 * Binds the product image, name, bought-count and return-count views of one return row to a
 * ReturnCommodityViewHolder, and releases them in unbind. Each view is found by id and cast in the
 * constructor, and a missing id or wrong type throws IllegalStateException at that point.
 */
package com.obvavel.aftersales.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnCommodityAdapter$ReturnCommodityViewHolder_ViewBinding implements Unbinder {
  private ReturnCommodityAdapter.ReturnCommodityViewHolder target;

  public ReturnCommodityAdapter$ReturnCommodityViewHolder_ViewBinding(ReturnCommodityAdapter.ReturnCommodityViewHolder target,
      View source) {
    this.target = target;

    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnCommodityAdapter.ReturnCommodityViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once; the
    // fields are then nulled so the holder stops referencing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvBuyNum = null;
    target.tvReturnNum = null;
  }
}
