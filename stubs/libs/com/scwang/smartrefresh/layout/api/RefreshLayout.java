package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Stand-in for the SmartRefreshLayout library: the calls the app makes on a refresh layout. */
public interface RefreshLayout {
    /**
     * Takes only a ClassicsHeader, and the setters return void; the library accepts any
     * RefreshHeader and returns the layout for chaining.
     */
    void setRefreshHeader(ClassicsHeader header);

    void setEnableRefresh(boolean enabled);

    void setEnableAutoLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    void setNoMoreData(boolean noMoreData);

    void resetNoMoreData();
}
