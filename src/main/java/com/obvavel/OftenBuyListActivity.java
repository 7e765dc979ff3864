/*
 * Sets up the three list tabs as ViewPager pages with tab headers. The customer and salesman ids
 * from the intent are handed to the pager adapter, which builds the pages.
 */
package com.obvavel;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.obvavel.adapter.OftenBuyPagerAdapter;

/**
 * 常购清单：热销榜、常看、常购三个标签页，按客户(enterpriseId)和业务员(userId)查询
 */
public class OftenBuyListActivity extends BaseActivity {
    private String enterpriseId;
    private String userId;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.often_buy_list_activity;
    }

    @Override
    protected void initIntentData() {
        // The base version runs first, then both ids are read. Either may be null if the caller
        // left it out, and is passed on unchanged.
        super.initIntentData();
        Intent intent = getIntent();
        enterpriseId = intent.getStringExtra("enterpriseId");
        userId = intent.getStringExtra("userId");
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        setTitle(getResources().getString(R.string.often_buy_title));
        ViewPager viewPager = (ViewPager) findViewById(R.id.often_buy_view_pager);
        viewPager.setAdapter(new OftenBuyPagerAdapter(getSupportFragmentManager(), this, enterpriseId, userId));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.often_buy_tab_layout);
        // setupWithViewPager takes the tab titles from the adapter's page titles and keeps tabs
        // and pages in step in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void bindListeners() {
    }
}
