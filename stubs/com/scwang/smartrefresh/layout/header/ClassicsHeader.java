package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served): one line of text that tells
 * the pull state ("下拉刷新", "释放立即刷新", "正在刷新...").
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView title;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(title);
        onPullStateChanged(false, false);
    }

    /** Sets the colour of the header's text. */
    public ClassicsHeader a(int accentColor) {
        title.setTextColor(accentColor);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullStateChanged(boolean releaseToRefresh, boolean refreshing) {
        title.setText(refreshing ? "正在刷新..." : releaseToRefresh ? "释放立即刷新" : "下拉刷新");
    }
}
