/*
 * Fills the four TextView columns of a SalesAdapter row and clears them on unbind; the first
 * column holds the row's name and the other three hold filter counts.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class SalesAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SalesAdapter.ItemHolder target;

    public SalesAdapter$ItemHolder_ViewBinding(SalesAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the row or is not a TextView, with the
        // field name in the message.
        target.column0 = Utils.findRequiredViewAsType(source, R.id.sales_column_0, "field 'column0'", TextView.class);
        target.column1 = Utils.findRequiredViewAsType(source, R.id.sales_column_1, "field 'column1'", TextView.class);
        target.column2 = Utils.findRequiredViewAsType(source, R.id.sales_column_2, "field 'column2'", TextView.class);
        target.column3 = Utils.findRequiredViewAsType(source, R.id.sales_column_3, "field 'column3'", TextView.class);
    }

    @Override
    public void unbind() {
        SalesAdapter.ItemHolder target = this.target;
        // The first unbind already cleared target, so a repeat fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.column0 = null;
        target.column1 = null;
        target.column2 = null;
        target.column3 = null;
    }
}
