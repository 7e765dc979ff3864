/*
 * Binds the single image view of an ImgViewHolder by id when constructed and nulls it on unbind();
 * a second unbind() throws IllegalStateException, because the first call clears the target
 * reference.
 */
package com.obvavel.aftersales.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesHistoryAdapter$ImgViewHolder_ViewBinding implements Unbinder {
  private AfterSalesHistoryAdapter.ImgViewHolder target;

  public AfterSalesHistoryAdapter$ImgViewHolder_ViewBinding(
      AfterSalesHistoryAdapter.ImgViewHolder target, View source) {
    this.target = target;

    target.imgAfterSales = Utils.findRequiredViewAsType(source, R.id.img_after_sales, "field 'imgAfterSales'", ImageView.class);
  }

  @Override
  public void unbind() {
    AfterSalesHistoryAdapter.ImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAfterSales = null;
  }
}
