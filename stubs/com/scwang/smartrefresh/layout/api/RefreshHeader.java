package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served): the view shown above the
 * content while it is pulled down or refreshing.
 */
public interface RefreshHeader {

    View getView();

    /** Called as the pull goes on: whether letting go now refreshes, and whether it is refreshing. */
    void onPullStateChanged(boolean releaseToRefresh, boolean refreshing);
}
