/*
 * ViewPager whose height follows the registered view of the current tab, with swiping that can be
 * turned off. Callers register views by position through addTabView and call setCurrentTab.
 * onMeasure then measures that tab's view with unbounded height and forces the pager to exactly
 * that height. After setScrollble(false), both touch handlers return false, so swipes are ignored.
 */
package com.obvavel.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvavel.util.LogUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager extends ViewPager {

    private int currentTab;

    private int tabHeight = 0;

    /**
     * Keyed by position. Adding a view again at the same position replaces the earlier one.
     */
    private HashMap<Integer,View> tabViews = new LinkedHashMap<>();

    private boolean scrollable = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTabView(View tabView, int position){
        tabViews.put(position,tabView);
    }

    public void setCurrentTab(int currentTab){
        this.currentTab = currentTab;
        // This checks the count, not whether the key exists. With views at positions 0 and 2,
        // setCurrentTab(1) passes here, and onMeasure then finds null.
        if(tabViews.size()>currentTab){
            // The cast requires the pager's parent to use LinearLayout params. tabHeight here is
            // the last measured value; setLayoutParams requests a layout, and onMeasure updates it
            // then.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
            if (layoutParams == null){
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,tabHeight);
            }else {
                layoutParams.height = tabHeight;
            }
            this.setLayoutParams(layoutParams);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(tabViews.size()>currentTab){
            View tabView = tabViews.get(currentTab);
            if (tabView != null) {
                tabView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
                tabHeight = tabView.getMeasuredHeight();
            }
        }
        LogUtil.d("当前的tab:" + currentTab + ", height:" + tabHeight);
        // EXACTLY forces the pager to the tab's height. Before any tab view has been measured,
        // tabHeight is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tabHeight,MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setScrollble(boolean canScroll){
        this.scrollable = canScroll;
    }

}
