package com.obvavel;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page-change callbacks and lifecycle overrides are empty; needRefresh and pendingRefresh are
 * static and shared by every instance.
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static boolean needRefresh;
    public static boolean pendingRefresh;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void bindListeners() {

    }

    /**
     * Returning true passes every click through to onClick.
     */
    @Override
    protected boolean interceptClick(View v) {
        return true;
    }


    @Override
    public void a(int i) {
    }

    @Override
    public void b(int i) {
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
    }
}
