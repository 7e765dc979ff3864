/*
 * Fills the four view fields of an AfterSalesChooseAdapter row holder from its item view and
 * clears them again on unbind. Each lookup throws if its id is missing or the view has the wrong
 * type, so the row layout must contain all four.
 */
package com.obvavel.aftersales.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesChooseAdapter$ChooseAfterSalesViewHolder_ViewBinding implements Unbinder {
    private AfterSalesChooseAdapter.ChooseAfterSalesViewHolder target;

    public AfterSalesChooseAdapter$ChooseAfterSalesViewHolder_ViewBinding(AfterSalesChooseAdapter.ChooseAfterSalesViewHolder target, View source) {
        this.target = target;

        // The checkbox comes from cb_choose_after_sales and the name from tv_name; the field names
        // do not follow the ids.
        target.cbChooseExpress = Utils.findRequiredViewAsType(source, R.id.cb_choose_after_sales, "field 'cbChooseExpress'", CheckBox.class);
        target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvExpressName'", TextView.class);
        target.rlAfterSalesCheck = Utils.findRequiredViewAsType(source, R.id.rl_after_sales_check, "field 'rlAfterSalesCheck'", RelativeLayout.class);
        target.rpLine = Utils.findRequiredViewAsType(source, R.id.rp_line, "field 'rpLine'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterSalesChooseAdapter.ChooseAfterSalesViewHolder target = this.target;
        // unbind is allowed once; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbChooseExpress = null;
        target.tvExpressName = null;
        target.rlAfterSalesCheck = null;
        target.rpLine = null;
    }
}
