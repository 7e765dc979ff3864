package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which is not served: the real
 * RecyclerView with pull-to-refresh and load-more. A downward pull of at least 60dp while the
 * list is at its top calls LoadingListener.onRefresh; coming to rest with the last item shown
 * calls LoadingListener.onLoadMore. Each stays busy until refreshComplete / loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private float downY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingData = false;
        }
    }

    public void loadMoreComplete() {
        loadingData = false;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    /** Ends any refresh or load-more in progress. */
    public void reset() {
        loadMoreComplete();
        refreshComplete();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Unlike XRecyclerView, this stub draws no refresh header or load-more footer, so a pull
        // gives no on-screen sign until onRefresh is called.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : e.getRawY() - downY;
                downY = -1;
                if (pullRefreshEnabled && !refreshing && !canScrollVertically(-1) && loadingListener != null
                        && pulled >= 60 * getResources().getDisplayMetrics().density) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingData || refreshing
                || getAdapter() == null || getAdapter().getItemCount() == 0) {
            return;
        }
        // The last item is on screen when the list cannot scroll further down.
        if (!canScrollVertically(1)) {
            loadingData = true;
            loadingListener.onLoadMore();
        }
    }
}
