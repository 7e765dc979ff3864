package com.obvavel.widget;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that runs every scroll in the same time, whatever the distance; set into a ViewPager's
 * mScroller so each page change animates alike.
 */
public class FixedDurationScroller extends Scroller {

    /**
     * Milliseconds.
     */
    private static final int DURATION = 300;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored; every scroll takes DURATION.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
