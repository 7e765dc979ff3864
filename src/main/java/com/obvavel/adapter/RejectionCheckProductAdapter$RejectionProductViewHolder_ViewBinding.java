/*
 * Fills the five view fields of a rejection product row holder from its row view, and clears them
 * on unbind. Each lookup goes by layout id with a cast to the field's type. It throws an exception
 * naming the field when a view is missing or of the wrong type. unbind nulls the holder reference
 * first, so calling it twice throws IllegalStateException.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class RejectionCheckProductAdapter$RejectionProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private RejectionCheckProductAdapter.RejectionProductViewHolder target;

  public RejectionCheckProductAdapter$RejectionProductViewHolder_ViewBinding(
      RejectionCheckProductAdapter.RejectionProductViewHolder target, View source) {
    this.target = target;

    target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tv_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tv_buy_num'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.factoryName = Utils.findRequiredViewAsType(source, R.id.factory_name, "field 'factoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectionCheckProductAdapter.RejectionProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_img = null;
    target.tvProductName = null;
    target.tv_buy_num = null;
    target.tvReturnNum = null;
    target.factoryName = null;
  }
}
