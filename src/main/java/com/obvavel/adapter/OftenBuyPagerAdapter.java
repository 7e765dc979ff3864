/*
 * Serves three tabs with fixed titles. Each page is a new `OftenBuyFragment` built from its
 * position and the category and subcategory ids given at construction, so all tabs share one
 * category.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvavel.fragments.OftenBuyFragment;

public class OftenBuyPagerAdapter extends FragmentPagerAdapter {

    private String[] tabTitles = {"热销榜", "常看", "常购"};
    private Context context;
    private String categoryId;
    private String subCategoryId;

    public OftenBuyPagerAdapter(FragmentManager fm, Context context, String categoryId, String subCategoryId) {
        super(fm);
        this.context = context;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
    }

    @Override
    public Fragment getItem(int position) {
        // The position goes into the fragment, which tells the tabs apart. The ids are fixed for
        // the whole life of the adapter.
        return OftenBuyFragment.newInstance(position, categoryId, subCategoryId);
    }

    @Override
    public int getCount() {
        // The page count comes from the title array, so adding a title adds a page.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
