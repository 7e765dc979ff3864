/*
 * Pages three task tabs (to handle, following, finished) in a `FragmentStatePagerAdapter`. The
 * fragment list stays empty until `setTitles` is first called, and that call also stores the tab
 * titles read by `getTabView`. Each fragment gets the shared `CustomViewPager` and its own tab
 * index.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvavel.R;
import com.obvavel.util.ListUtils;
import com.obvavel.fragments.TaskFinishedFragment;
import com.obvavel.fragments.TaskFollowingFragment;
import com.obvavel.fragments.TaskHandleFragment;
import com.obvavel.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class TaskPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The three fragments are kept in fields so that repeated `setTitles` calls reuse the same
     * instances.
     */
    private TaskHandleFragment handleFragment;
    private TaskFollowingFragment followingFragment;
    private TaskFinishedFragment finishedFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private Context context;
    private String[] titles;
    private CustomViewPager viewPager;

    public TaskPagerAdapter(FragmentManager fm, Context context, CustomViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Each fragment is created once, on the first call. The `contains` checks then add each
     * fragment once, in the order handle, following, finished. Later calls only replace the
     * titles.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
        if (handleFragment == null) {
            // The constructor receives the pager and the tab index (0, 1, 2), matching the order
            // in which the fragment is added below.
            handleFragment = new TaskHandleFragment(viewPager, 0);
        }
        if (followingFragment == null) {
            followingFragment = new TaskFollowingFragment(viewPager, 1);
        }
        if (finishedFragment == null) {
            finishedFragment = new TaskFinishedFragment(viewPager, 2);
        }
        // The null checks always pass after the creation steps above. The `contains` checks are
        // what stop duplicates.
        if (handleFragment != null && !fragments.contains(handleFragment)) {
            fragments.add(handleFragment);
        }
        if (followingFragment != null && !fragments.contains(followingFragment)) {
            fragments.add(followingFragment);
        }
        if (finishedFragment != null && !fragments.contains(finishedFragment)) {
            fragments.add(finishedFragment);
        }
    }

    @Override
    public int getCount() {
        // The count is the number of fragments added by `setTitles`, so the pager shows nothing
        // before that call.
        return ListUtils.size(fragments);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_page_title_view, null);
        TextView title = (TextView) view.findViewById(R.id.home_page_tab_item_title);
        // `setTitles` must have run first; otherwise `titles` is null here.
        title.setText(titles[position]);
        return view;
    }
}
