/*
 * Binds CollectGoodsAddressActivity's title, tab layout and pager fields from the inflated layout.
 * It also wires two views, the empty area and the close button, to the activity's onClickView.
 * unbind clears the fields and detaches both listeners, and may be called only once.
 */
package com.obvavel.aftersales;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;
import com.obvavel.widget.ViewPagerSlide;

public class CollectGoodsAddressActivity_ViewBinding implements Unbinder {
    private CollectGoodsAddressActivity target;

    /**
     * Held only so unbind can remove their click listeners; neither view is exposed as an activity
     * field.
     */
    private View viewEmpty;
    private View viewCloseBtn;

    /**
     * Each lookup throws when the id is missing or the view has another type, naming the field or
     * method in the message.
     */
    public CollectGoodsAddressActivity_ViewBinding(final CollectGoodsAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mCollectGoodsAddressTitle = Utils.findRequiredViewAsType
                (source, R.id.collect_goods_address_title, "field 'mCollectGoodsAddressTitle'", TextView.class);
        target.mCollectGoodsAddressTabLayout = Utils.findRequiredViewAsType
                (source, R.id.collect_goods_address_tab_layout, "field 'mCollectGoodsAddressTabLayout'", TabLayout.class);
        target.mCollectGoodsAddressViewPager = Utils.findRequiredViewAsType
                (source, R.id.collect_goods_address_viewpager, "field 'mCollectGoodsAddressViewPager'", ViewPagerSlide.class);
        view = Utils.findRequiredView
                (source, R.id.collect_goods_address_empty_view, "method 'onClickView'");
        viewEmpty = view;
        // Both listeners forward to the same onClickView, which tells the two views apart by id;
        // the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView
                (source, R.id.collect_goods_address_close_btn, "method 'onClickView'");
        viewCloseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * Throws on a second call, since target is already null by then. Nulling the fields and
     * listeners keeps the views and listeners from holding on to the activity.
     */
    @Override
    public void unbind() {
        CollectGoodsAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectGoodsAddressTitle = null;
        target.mCollectGoodsAddressTabLayout = null;
        target.mCollectGoodsAddressViewPager = null;

        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewCloseBtn.setOnClickListener(null);
        viewCloseBtn = null;
    }
}
