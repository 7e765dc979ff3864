/*
 * Attaches the twenty-two views of a ReturnCheckViewHolder row to the holder's fields and later
 * releases them. The constructor stores the holder and resolves every field through a required,
 * type-checked lookup on the source view. unbind() takes the stored holder, clears the reference
 * and nulls each field. Construction must come first and unbind() may run only once, since the
 * cleared reference is what makes a repeated call throw.
 */
package com.obvavel.aftersales.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesHistoryAdapter$ReturnCheckViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(), while the views are still bound.
   */
  private AfterSalesHistoryAdapter.ReturnCheckViewHolder target;

  public AfterSalesHistoryAdapter$ReturnCheckViewHolder_ViewBinding(
      AfterSalesHistoryAdapter.ReturnCheckViewHolder target, View source) {
    this.target = target;

    // An id missing from the inflated layout, or bound to a view of another class, makes this
    // lookup throw with the quoted field name in the message, so a holder is never left
    // half-bound.
    target.llReturnCheckItem = Utils.findRequiredViewAsType(source, R.id.ll_return_check_item, "field 'llReturnCheckItem'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvReturnStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_status, "field 'tvReturnStatus'", TextView.class);
    target.tvReturnWay = Utils.findRequiredViewAsType(source, R.id.tv_return_way, "field 'tvReturnWay'", TextView.class);
    target.tvReturnCheckPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_check_price, "field 'tvReturnCheckPrice'", TextView.class);
    target.tvCancelReturn = Utils.findRequiredViewAsType(source, R.id.tv_cancel_return, "field 'tvCancelReturn'", TextView.class);
    target.tvReturnSend = Utils.findRequiredViewAsType(source, R.id.tv_return_send, "field 'tvReturnSend'", TextView.class);
    // Field names and ids do not always match (order_product_icon_view, order_pro__del); the
    // layout must define the id, whatever the field is called.
    target.llOrderProductIconView = Utils.findRequiredViewAsType(source, R.id.order_product_icon_view, "field 'llOrderProductIconView'", LinearLayout.class);
    target.llOrderProDel = Utils.findRequiredViewAsType(source, R.id.order_pro__del, "field 'llOrderProDel'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvProGuige = Utils.findRequiredViewAsType(source, R.id.tv_pro_guige, "field 'tvProGuige'", TextView.class);
    target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
    target.tvProDate = Utils.findRequiredViewAsType(source, R.id.tv_pro_date, "field 'tvProDate'", TextView.class);
    target.tvProPihao = Utils.findRequiredViewAsType(source, R.id.tv_pro_pihao, "field 'tvProPihao'", TextView.class);
    // Underscore-style field names are bound the same way; only the id and the class passed in
    // decide which view is found.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    target.tv_txt_return = Utils.findRequiredViewAsType(source, R.id.tv_txt_return, "field 'tv_txt_return'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.return_img = Utils.findRequiredViewAsType(source, R.id.return_img, "field 'return_img'", ImageView.class);
    target.return_type_view = Utils.findRequiredViewAsType(source, R.id.return_type_view, "field 'return_type_view'", LinearLayout.class);
    target.compensate = Utils.findRequiredViewAsType(source, R.id.compensate, "field 'compensate'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSalesHistoryAdapter.ReturnCheckViewHolder target = this.target;
    // Throwing here prevents a holder whose fields are already cleared from being unbound a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a view added to one list must be added to
    // the other, or the holder keeps a reference to the released row.
    target.llReturnCheckItem = null;
    target.tvShopName = null;
    target.tvReturnStatus = null;
    target.tvReturnWay = null;
    target.tvReturnCheckPrice = null;
    target.tvCancelReturn = null;
    target.tvReturnSend = null;
    target.llOrderProductIconView = null;
    target.llOrderProDel = null;
    target.ivPic = null;
    target.tvProName = null;
    target.tvProPrice = null;
    target.tvProGuige = null;
    target.tvProNum = null;
    target.tvProDate = null;
    target.tvProPihao = null;
    target.rl_view = null;
    target.tv_txt_return = null;
    target.tvTime = null;
    target.return_img = null;
    target.return_type_view = null;
    target.compensate = null;
  }
}
