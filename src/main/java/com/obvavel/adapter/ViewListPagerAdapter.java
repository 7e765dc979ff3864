/*
 * Pages a list of ready-made views supplied by the caller. Each view is also its own page key, so
 * adding and removing a page means adding the view to the pager container and removing it again.
 */
package com.obvavel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because `instantiateItem` returns the view itself as the page key.
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return views != null ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added directly, so it must not already have a parent when its page is
        // created.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is found by position rather than by `object`. Both refer to the same view.
        container.removeView(views.get(position));
    }

}
