/*
 * Connects each view field of a ReturnPurchaseViewHolder to the matching child of its item layout,
 * and later releases those references. The constructor looks up sixteen views by resource id
 * through Butter Knife's Utils, casts each to the field's widget type and keeps the holder as
 * target. unbind clears the same fields and then the target, so it can succeed only once per
 * binding.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class NewRetuenPurchaseAdapter$ReturnPurchaseViewHolder_ViewBinding implements Unbinder {
  private NewRetuenPurchaseAdapter.ReturnPurchaseViewHolder target;

  /**
   * Each lookup is required. Butter Knife's findRequiredViewAsType throws when the id is absent
   * from source, and the quoted field name goes into that error message. Every assignment is
   * independent of the others, so their order has no effect.
   */
  public NewRetuenPurchaseAdapter$ReturnPurchaseViewHolder_ViewBinding(NewRetuenPurchaseAdapter.ReturnPurchaseViewHolder target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.valid_instruction = Utils.findRequiredViewAsType(source, R.id.valid_instruction, "field 'valid_instruction'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.cb_rp = Utils.findRequiredViewAsType(source, R.id.cb_rp, "field 'cb_rp'", CheckBox.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    target.tv_applocation_number = Utils.findRequiredViewAsType(source, R.id.tv_applocation_number, "field 'tv_applocation_number'", EditText.class);
    target.iv_product_img = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'iv_product_img'", ImageView.class);
    target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'tvMaxNum'", TextView.class);
    target.ll_item_return = Utils.findRequiredViewAsType(source, R.id.ll_item_return, "field 'll_item_return'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.send_num = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'send_num'", TextView.class);
    target.receive_num = Utils.findRequiredViewAsType(source, R.id.receive_num, "field 'receive_num'", TextView.class);
    target.only_mp_view = Utils.findRequiredViewAsType(source, R.id.only_mp_view, "field 'only_mp_view'", LinearLayout.class);
    target.max_num_view = Utils.findRequiredViewAsType(source, R.id.max_num_view, "field 'max_num_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewRetuenPurchaseAdapter.ReturnPurchaseViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_number = null;
    target.valid_instruction = null;
    target.tv_product_name = null;
    target.cb_rp = null;
    target.iv_plus = null;
    target.iv_minus = null;
    target.tv_applocation_number = null;
    target.iv_product_img = null;
    target.tvMaxNum = null;
    target.ll_item_return = null;
    target.price = null;
    target.spec = null;
    target.send_num = null;
    target.receive_num = null;
    target.only_mp_view = null;
    target.max_num_view = null;

    // Dropping the holder reference stops this binding from keeping the holder and its views
    // reachable, and it makes the check above reject any later call.
    this.target = null;
  }
}
