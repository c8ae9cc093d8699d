/*
 * Shows one tab of a paged order list whose status filter comes from the tab title, loading ten
 * orders per request through OrderListPresenter. onCreateView reads the title and binds views.
 * initView then attaches the presenter and a LiveData refresh trigger, and initData maps the title
 * to a status and installs the pull-to-refresh and load-more listeners. Both listeners call
 * getBuyOrder with the shared page counter, and replies come back to orderListView, which rebuilds
 * the list for page 1 and appends otherwise. The static liveDatdddaAddress is repointed to
 * whichever tab becomes visible, so posting "refresh" to it reloads that tab from page 1.
 */
package com.veltatec.projects.tycb.frament;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.OrderListAdapter;
import com.veltatec.projects.tycb.bean.OrderListBean;
import com.veltatec.projects.tycb.presenter.OrderListPresenter;
import com.veltatec.projects.tycb.view.OrderListView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class BusinessCircleFrament extends Fragment {

    /**
     * Points at the shown tab's LiveData, so a refresh posted through this field reloads the tab
     * on screen.
     */
    public static MutableLiveData<String> liveDatdddaAddress;
    /**
     * This tab's own refresh trigger, which liveDatdddaAddress points at while the tab is visible;
     * its observer reacts only to the value "refresh".
     */
    private MutableLiveData<String> refreshData;
    RecyclerView recyclerview;
    RefreshLayout refreshLayout;
    RelativeLayout iv_nodata_pic;
    private String mTitle;
    private OrderListAdapter orderListadapter;
    private OrderListPresenter orderListPresenter;
    /**
     * Lets only the first inidDaraes call on this instance start the extra early autoRefresh; it
     * stays false even if the view is built again.
     */
    private boolean isFirst = true;
    /**
     * One-based page of the latest request. Refresh and the LiveData trigger set it to 1,
     * load-more raises it, a failed load-more lowers it again, and orderListView reads it to
     * choose between rebuilding and appending.
     */
    private int page = 1;
    /**
     * Server status filter chosen from the title; it stays null when the title is empty or
     * unknown.
     */
    private String order_status;
    OrderListView orderListView = new OrderListView() {
        @Override
        public void onSuccess(OrderListBean orderListBean) {
            // Page 1 builds a fresh adapter; later pages append to the existing one, or build it
            // when page 1 returned no items.
            if (page == 1) {
                if (orderListBean.getData().getList().size() > 0) {
                    orderListadapter = new OrderListAdapter(getActivity(), orderListBean.getData().getList());
                    recyclerview.setAdapter(orderListadapter);
                    iv_nodata_pic.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                } else {
                    // An empty first page shows the no-data layout; on a reload getBuyOrder has
                    // already emptied any existing adapter, so no stale rows remain.
                    iv_nodata_pic.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                }
            } else {
                if (!orderListBean.getData().getList().isEmpty()) {
                    if (orderListadapter == null) {
                        orderListadapter = new OrderListAdapter(getActivity(), orderListBean.getData().getList());
                        recyclerview.setAdapter(orderListadapter);
                    } else {
                        orderListadapter.addList(orderListBean.getData().getList());
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    // An empty later page marks the end of the data, so load-more stays off until
                    // the next page-1 request calls resetNoMoreData.
                    refreshLayout.setNoMoreData(true);
                }
            }
        }

        @Override
        public void onError(String s) {
            // Errors show a message and finish the indicator; a failed load-more steps the page back.
            if (page > 1) {
                // Example: a request for page 3 fails, page drops back to 2, and the next
                // load-more asks for page 3 again.
                page--;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
            T.showShort(getActivity(), s);
        }
    };

    public BusinessCircleFrament() {
    }


    /**
     * The title picks the order status in initData. It is kept in the arguments, so a fragment
     * that the framework re-creates keeps it; one built with the no-argument constructor has no
     * title and loads nothing.
     */
    public BusinessCircleFrament(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title must be read before initData, which switches on mTitle.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        View view = inflater.inflate(R.layout.fragment_business_circle_frament, container, false);
        // Binding must come before initView and initData, which use recyclerview, refreshLayout
        // and iv_nodata_pic.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Each of the five known titles maps to one status string, which is then loaded. Any other
        // title leaves order_status null and installs no refresh or load-more listener.
        if (!TextUtils.isEmpty(mTitle)) {
            //全部 待付款 待发货 待收货 已完成
            switch (mTitle) {
                case "全部":
                    order_status = "all";
                    inidDaraes(order_status);
                    break;
                case "待付款":
                    order_status = "waitpay";
                    inidDaraes(order_status);
                    break;
                case "待发货":
                    order_status = "waitsend";
                    inidDaraes(order_status);
                    break;
                case "待收货":
                    order_status = "waitconfirm";
                    inidDaraes(order_status);
                    break;
                case "已完成":
                    order_status = "waitrate";
                    inidDaraes(order_status);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Styles the refresh header, installs listeners that capture the given status, and then starts
     * a refresh. That refresh's listener requests page 1.
     */
    private void inidDaraes(String order_status) {
        if (isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(classicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.p_color).setAccentColorId(R.color.textd_color_persion));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A pull resets to page 1 so that orderListView rebuilds the list rather than
            // appending to it.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getBuyOrder(page, order_status);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter advances before the request and is rolled back if the
                // request fails.
                page++;
                getBuyOrder(page, order_status);
            }
        });
        // This refresh fires the listener above, so the first page is requested from here.
        refreshLayout.autoRefresh();

    }

    /**
     * Builds the query for one page of ten orders with the given status and hands it to the
     * presenter; the answer arrives in orderListView. For page 1 with an existing adapter, it
     * first empties the rows, clears the no-more-data mark and hides the no-data layout, so a
     * reload starts from an empty list.
     */
    private void getBuyOrder(int page, String order_status) {
        if (orderListadapter != null && page == 1) {
            refreshLayout.resetNoMoreData();
            orderListadapter.getListData().clear();
            orderListadapter.notifyDataSetChanged();
            iv_nodata_pic.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("page_size", "10");
        map.put("order_status", order_status);
        orderListPresenter.getOrderList(map);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        orderListPresenter = new OrderListPresenter();
        orderListPresenter.onCreate();
        orderListPresenter.attachView(orderListView);
        refreshData = new MutableLiveData<>();
        // Only a tab that is visible when its view is built claims the static trigger here; other
        // tabs claim it later in setUserVisibleHint.
        if (getUserVisibleHint()) {
            liveDatdddaAddress = refreshData;
        }
        // The activity is the lifecycle owner, so this observer follows the activity's lifecycle
        // rather than this fragment's.
        refreshData.observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the exact string "refresh" resets to page 1, requests it and shows the
                // refresh header; every other value is ignored.
                if (s.equals("refresh")) {
                    page = 1;
                    getBuyOrder(page, order_status);
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshData is null until initView runs, so a visibility change before the view exists
        // is skipped and initView claims the trigger instead.
        if (isVisibleToUser && refreshData != null) {
            liveDatdddaAddress = refreshData;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        T.hind();
    }

    @Override
    public void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    public void onPause() {
        super.onPause();
        T.hind();
    }
}
