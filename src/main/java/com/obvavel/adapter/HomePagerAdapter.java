/*
 * Builds three fragments once, in the constructor, and serves them by position. `getTabView`
 * inflates a custom tab view whose text is the title at the same position, so `titles` must line
 * up with the fragment order.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvavel.R;
import com.obvavel.util.ListUtils;
import com.obvavel.fragments.AfterSaleServiceFragment;
import com.obvavel.fragments.CustomerChanceFragment;
import com.obvavel.fragments.RecommendGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private Context context;
    private String[] titles;

    public HomePagerAdapter(FragmentManager fm, Context context, String[] titles) {
        super(fm);
        this.context = context;
        this.titles = titles;
        initFragments();
    }

    /**
     * The list order decides the tab: customer chance at 0, recommended goods at 1, after-sale
     * service at 2. The number passed to each `newInstance` is a separate argument and does not
     * set the position.
     */
    private void initFragments() {
        CustomerChanceFragment galleryFragment = CustomerChanceFragment.newInstance(0);
        RecommendGoodsFragment chatFragment = RecommendGoodsFragment.newInstance(2);
        AfterSaleServiceFragment newsFragment = AfterSaleServiceFragment.newInstance(1);
        fragments.add(galleryFragment);
        fragments.add(chatFragment);
        fragments.add(newsFragment);
    }

    @Override
    public Fragment getItem(int position) {
        // `FragmentPagerAdapter` asks for each position only when the fragment manager holds no
        // fragment for it, so these instances are reused rather than rebuilt.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return ListUtils.size(fragments);
    }

    public View getTabView(int position) {
        // A new tab view is inflated on every call, without a parent, for the caller to put into a
        // tab.
        View view = LayoutInflater.from(context).inflate(R.layout.home_page_title_view, null);
        TextView title = (TextView) view.findViewById(R.id.home_page_tab_item_title);
        // `titles` must hold at least `getCount()` entries, or this index is out of range.
        title.setText(titles[position]);
        return view;
    }
}
