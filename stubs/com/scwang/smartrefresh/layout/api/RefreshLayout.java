package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served): the layout as handed to an
 * OnRefreshListener.
 */
public interface RefreshLayout {

    /** Sets the header shown while pulling and refreshing. */
    RefreshLayout a(RefreshHeader header);

    /** Ends the refresh after the given delay in milliseconds. */
    RefreshLayout b(int delayed);
}
