/*
 * Binds the six view fields of AfterSalesFragment from an inflated layout and clears them again.
 * The constructor looks up each view by id and casts it to its field type, while unbind nulls the
 * fields and may run only once per binding.
 */
package com.obvavel.aftersales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class AfterSalesFragment_ViewBinding implements Unbinder {
    private AfterSalesFragment target;

    @UiThread
    public AfterSalesFragment_ViewBinding(AfterSalesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and it names the field in the message.
        target.rvAfterSales = Utils.findRequiredViewAsType(source, R.id.rv_after_sales, "field 'rvAfterSales'", RecyclerView.class);
        target.tvAfterSalesNext = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_next, "field 'tvAfterSalesNext'", TextView.class);
        target.rvAfterSalesView = Utils.findRequiredViewAsType(source, R.id.rv_after_sales_view, "field 'rvAfterSalesView'", RelativeLayout.class);
        target.elEmptyView = Utils.findRequiredViewAsType(source, R.id.el_empty_view, "field 'elEmptyView'", RelativeLayout.class);
        target.returnNotice = Utils.findRequiredViewAsType(source, R.id.return_notice, "field 'returnNotice'", TextView.class);
        target.return_notice_empty = Utils.findRequiredViewAsType(source, R.id.return_notice_empty, "field 'return_notice_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSalesFragment target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAfterSales = null;
        target.tvAfterSalesNext = null;
        target.rvAfterSalesView = null;
        target.elEmptyView = null;
        target.returnNotice = null;
        target.return_notice_empty = null;
    }
}
