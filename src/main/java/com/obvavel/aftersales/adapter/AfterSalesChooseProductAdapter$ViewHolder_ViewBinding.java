/*
 * Fills the six view fields of an AfterSalesChooseProductAdapter row holder from its item view and
 * clears them on unbind. Every lookup is required, so a missing id or a view of another type
 * throws while the row is being created.
 */
package com.obvavel.aftersales.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesChooseProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AfterSalesChooseProductAdapter.ViewHolder target;

    public AfterSalesChooseProductAdapter$ViewHolder_ViewBinding(AfterSalesChooseProductAdapter.ViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvBatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_batch_number, "field 'tvBatchNumber'", TextView.class);
        target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tvProductNumber'", TextView.class);
        // The clickable row container comes from ll_item_return and is stored in the field item.
        target.item = Utils.findRequiredViewAsType(source, R.id.ll_item_return, "field 'item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AfterSalesChooseProductAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.ivProductImg = null;
        target.tvProductName = null;
        target.tvBatchNumber = null;
        target.tvProductNumber = null;
        target.item = null;
    }
}
