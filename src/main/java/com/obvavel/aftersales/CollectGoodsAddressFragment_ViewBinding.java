/*
 * Binds CollectGoodsAddressFragment's list view from its layout, failing at lookup if the id is
 * missing or the view is not a RecyclerView. unbind clears the field and throws if called again.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class CollectGoodsAddressFragment_ViewBinding implements Unbinder {
    private CollectGoodsAddressFragment target;

    public CollectGoodsAddressFragment_ViewBinding(CollectGoodsAddressFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType
                (source, R.id.collect_goods_address_fragment_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CollectGoodsAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
