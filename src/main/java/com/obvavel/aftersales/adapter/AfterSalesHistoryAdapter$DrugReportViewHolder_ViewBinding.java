/*
 * Connects a DrugReportViewHolder to the views inside its row layout and later releases them, in
 * the ButterKnife Unbinder style. The constructor looks up sixteen views by id in the source view
 * and stores each one in the matching field of the holder. unbind() reverses this by nulling the
 * same fields. Construction must come first, and unbind() may run only once, because the stored
 * target is the only state and the first unbind clears it.
 */
package com.obvavel.aftersales.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesHistoryAdapter$DrugReportViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how a second unbind is
   * detected.
   */
  private AfterSalesHistoryAdapter.DrugReportViewHolder target;

  public AfterSalesHistoryAdapter$DrugReportViewHolder_ViewBinding(
      AfterSalesHistoryAdapter.DrugReportViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given class, and the quoted field name appears only in that error message. A layout that
    // drops any of these ids therefore fails while the holder is being built, not later when it is
    // bound.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llCheckItem = Utils.findRequiredViewAsType(source, R.id.ll_check_item, "field 'llCheckItem'", LinearLayout.class);
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    target.rvImgView = Utils.findRequiredViewAsType(source, R.id.rv_img_view, "field 'rvImgView'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rlOneProduct = Utils.findRequiredViewAsType(source, R.id.rl_one_product, "field 'rlOneProduct'", RelativeLayout.class);
    // Field name and resource id differ here and on the next line (order_product_icon_view,
    // order_pro__del), so renaming either side must keep this mapping intact.
    target.llOrderProductIconView = Utils.findRequiredViewAsType(source, R.id.order_product_icon_view, "field 'llOrderProductIconView'", LinearLayout.class);
    target.llOrderProDel = Utils.findRequiredViewAsType(source, R.id.order_pro__del, "field 'llOrderProDel'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvProGuige = Utils.findRequiredViewAsType(source, R.id.tv_pro_guige, "field 'tvProGuige'", TextView.class);
    target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSalesHistoryAdapter.DrugReportViewHolder target = this.target;
    // A repeated call arrives here with the target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first; the local copy is then used to null every view field, so the
    // holder keeps no views of the released row.
    this.target = null;

    target.tvDetail = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llCheckItem = null;
    target.rvImgList = null;
    target.rvImgView = null;
    target.llItem = null;
    target.rlOneProduct = null;
    target.llOrderProductIconView = null;
    target.llOrderProDel = null;
    target.ivPic = null;
    target.tvProName = null;
    target.tvProPrice = null;
    target.tvProGuige = null;
    target.tvProNum = null;
    target.tvStatus = null;
  }
}
