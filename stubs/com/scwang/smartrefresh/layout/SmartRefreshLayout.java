/*
 * Imitates only pull-to-refresh with a header, while SmartRefreshLayout also offers a footer for
 * loading more, which this stub does not have.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served: a
 * FrameLayout around one content view. Pulling the content down while it is at its top reveals
 * the header; letting go after 60dp starts a refresh and calls OnRefreshListener.onRefresh, and
 * b(delay) ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private RefreshHeader header;
    private boolean refreshing;
    private float downY = -1;
    private float pulled;
    private final int touchSlop;
    private final float triggerDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // attrs reaches only FrameLayout, so SmartRefreshLayout's own srl XML attributes, such as
        // srlPrimaryColor, have no effect in this stub.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release point is fixed at 60dp here, while in SmartRefreshLayout it follows the
        // header's height.
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Sets the header, replacing an earlier one; it sits behind the content at the top. */
    @Override
    public RefreshLayout a(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setPulled(pulled);
        return this;
    }

    /** Ends the refresh after the given delay in milliseconds. */
    @Override
    public RefreshLayout b(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                setPulled(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (!refreshing && refreshListener != null && downY >= 0 && ev.getY() - downY > touchSlop
                        && content != null && !content.canScrollVertically(-1)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && !refreshing) {
                    setPulled(Math.max(0, (ev.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (refreshing) {
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance && refreshListener != null) {
                    refreshing = true;
                    setPulled(header != null && header.getView().getHeight() > 0 ? header.getView().getHeight() : triggerDistance);
                    refreshListener.onRefresh(this);
                } else {
                    setPulled(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setPulled(float distance) {
        pulled = distance;
        View content = content();
        if (content != null) {
            content.setTranslationY(distance);
        }
        if (header != null) {
            header.getView().setVisibility(distance > 0 || refreshing ? VISIBLE : INVISIBLE);
            header.onPullStateChanged(distance >= triggerDistance, refreshing);
        }
    }
}
