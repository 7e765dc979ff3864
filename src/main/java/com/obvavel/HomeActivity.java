/*
 * Home screen with four pages in a ViewPagerSlide, driven by tab views. The tabs array and the
 * pages array share one index order: onClick turns the clicked tab into its index with indexOf,
 * and onPageSelected marks the tab at the chosen index. Tab clicks reach onClick through the
 * listeners set in HomeActivity_ViewBinding.
 */
package com.obvavel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvavel.fragments.HomeFragment;
import com.obvavel.fragments.MainNewsFragment;
import com.obvavel.fragments.MoneyRewardFragment;
import com.obvavel.fragments.StatisticsFragment;
import com.obvavel.widget.ViewPagerSlide;

import java.util.Arrays;

/**
 * Four tabs over a pager without swiping: work board (HomeFragment), money reward, statistics and
 * mine. A tab click shows its page and marks its tab. needRefresh and pendingRefresh are static and
 * shared by every instance.
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static boolean needRefresh;
    public static boolean pendingRefresh;
    private ViewPagerSlide viewPager;
    private View[] tabs;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {
        // Order must match the pages array below, since a tab's array index is the page it opens.
        tabs = new View[]{findViewById(R.id.ll_home_work), findViewById(R.id.ll_money_reward),
                findViewById(R.id.ll_home_statistics), findViewById(R.id.ll_home_mine)};
        viewPager = (ViewPagerSlide) findViewById(R.id.home_view_pager);
        viewPager.setSlide(false);
        // A limit of 3 beside the current page keeps all four fragments alive while switching.
        viewPager.setOffscreenPageLimit(3);
        // Built once here; the adapter hands back these same instances for every position.
        final Fragment[] pages = {new HomeFragment(), new MoneyRewardFragment(),
                StatisticsFragment.newInstance(), MainNewsFragment.newInstance()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(this);
        // Called by hand because the listener does not fire for the pager's starting item, so the
        // first tab is marked up front.
        onPageSelected(0);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected boolean interceptClick(View v) {
        return true;
    }


    @Override
    public void onPageSelected(int i) {
        // Selects exactly one tab, the one at index i; every other tab is cleared.
        for (int index = 0; index < tabs.length; index++) {
            tabs[index].setSelected(index == i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // indexOf gives -1 for a view not in tabs, which ViewPager clamps to the first page; false
        // switches without a scroll animation.
        viewPager.setCurrentItem(Arrays.asList(tabs).indexOf(v), false);
    }
}
