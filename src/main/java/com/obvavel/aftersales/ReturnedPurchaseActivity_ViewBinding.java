/*
 * Butter Knife-style binder for ReturnedPurchaseActivity. The constructor finds 10 views by id in
 * source, checks each one's type and assigns it to the matching activity field. unbind resets the
 * same fields to null and refuses a second call. The field names mix underscore and camel-case
 * styles and must stay as they are, because the binder writes them by name.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnedPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and serves as the already-cleared marker once it is
   * null.
   */
  private ReturnedPurchaseActivity target;

  public ReturnedPurchaseActivity_ViewBinding(ReturnedPurchaseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class does not match; the quoted field
    // name appears in the error.
    target.rv_ReturnPurchase = Utils.findRequiredViewAsType(source, R.id.rv_return_purchase, "field 'rv_ReturnPurchase'", RecyclerView.class);
    target.tvReturnDivider = Utils.findRequiredViewAsType(source, R.id.tv_return_divider, "field 'tvReturnDivider'", TextView.class);
    target.rl_return_purchase = Utils.findRequiredViewAsType(source, R.id.rl_return_purchase, "field 'rl_return_purchase'", RelativeLayout.class);
    target.rl_change_purchase = Utils.findRequiredViewAsType(source, R.id.rl_change_purchase, "field 'rl_change_purchase'", RelativeLayout.class);
    target.cb_check_all = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tv_return_purchase = Utils.findRequiredViewAsType(source, R.id.tv_return_purchase, "field 'tv_return_purchase'", TextView.class);
    target.return_img = Utils.findRequiredViewAsType(source, R.id.return_img, "field 'return_img'", ImageView.class);
    target.return_txt = Utils.findRequiredViewAsType(source, R.id.return_txt, "field 'return_txt'", TextView.class);
    target.tvPayTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_tips, "field 'tvPayTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnedPurchaseActivity target = this.target;
    // Throws IllegalStateException when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ReturnPurchase = null;
    target.tvReturnDivider = null;
    target.rl_return_purchase = null;
    target.rl_change_purchase = null;
    target.cb_check_all = null;
    target.tvOrderId = null;
    target.tv_return_purchase = null;
    target.return_img = null;
    target.return_txt = null;
    target.tvPayTips = null;
  }
}
