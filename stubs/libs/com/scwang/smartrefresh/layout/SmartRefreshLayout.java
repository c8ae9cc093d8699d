package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout library: wraps one content view; a downward drag where
 * nothing under the finger can scroll up starts a refresh, an upward drag where nothing can scroll
 * down loads more (unless there is no more data).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ClassicsHeader header;
    private boolean enableRefresh = true, refreshing, loading, noMoreData, pulled;
    private float startY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every event still goes to the children unchanged, and nothing moves while dragging, unlike
     * the library, which pulls the header and content along with the finger.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY(), dy = y - startY;
        float limit = 60 * getResources().getDisplayMetrics().density;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = y;
            pulled = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled) {
            if (dy != 0 && canScroll(this, dy > 0 ? -1 : 1, x, y)) {
                startY = y;
            } else if (dy > limit && enableRefresh && !refreshing && refreshListener != null) {
                pulled = true;
                setRefreshing(true);
                refreshListener.onRefresh(this);
            } else if (dy < -limit && !loading && !noMoreData && loadMoreListener != null) {
                pulled = true;
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** Whether v, or a view of it under (x, y), can still scroll in direction dir. */
    private static boolean canScroll(View v, int dir, float x, float y) {
        if (v.canScrollVertically(dir)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft(), cy = y + g.getScrollY() - c.getTop();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth()
                        && cy < c.getHeight() && canScroll(c, dir, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows or hides the header by visibility alone, where the library slides the header in and
     * out with the content.
     */
    private void setRefreshing(boolean b) {
        refreshing = b;
        if (header != null) {
            header.setVisibility(b ? VISIBLE : GONE);
        }
    }

    @Override
    public void setRefreshHeader(ClassicsHeader h) {
        removeView(header);
        header = h;
        addView(h, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setRefreshing(refreshing);
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Ignored: loading more always starts from the pull-up at the end. */
    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Enters the refreshing state now and calls the refresh listener once the caller has returned. */
    @Override
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        setRefreshing(true);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    /**
     * Hides the header at once, with none of the library's closing animation.
     */
    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        loading = false;
    }

    @Override
    public void resetNoMoreData() {
        noMoreData = false;
    }

    public void closeHeaderOrFooter() {
        setRefreshing(false);
        loading = false;
    }
}
