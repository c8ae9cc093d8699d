/*
 * Shows one tab of bargain orders as a paged, pull-to-refresh list. The title in the arguments
 * selects an order status string in initData, and inidDaraes then sets up the refresh layout's
 * header and listeners. Each refresh or load-more builds a request map in getBuyOrder and passes
 * it to OrderBargintPre. Results return through the orderBargainView callback, which creates or
 * extends MyOrderBarAdapter, shows or hides the no-data view, and finishes the spinner. The
 * listeners and the callback share the page field, so the callback chooses first-page or
 * later-page handling from its current value.
 */
package com.veltatec.projects.tycb.frament;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.MyOrderBarAdapter;
import com.veltatec.projects.tycb.bean.OrderBargaintBean;
import com.veltatec.projects.tycb.presenter.OrderBargintPre;
import com.veltatec.projects.tycb.view.OrderBargainView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class MyBargaintFrament extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_pic)

    RelativeLayout iv_nodata_pic;
    /**
     * Null until a non-empty page arrives; while it is null, getBuyOrder skips clearing the list
     * before a page-1 request.
     */
    private MyOrderBarAdapter myOrderBarAdapter;
    private String mTitle;

    /**
     * Limits the extra autoRefresh in inidDaraes to the first setup of this instance.
     */
    private boolean isFirst = true;
    /**
     * 1-based page of the latest request: reset to 1 on refresh, raised on load-more, and lowered
     * again when a later page fails.
     */
    private int page = 1;
    private OrderBargintPre orderBargintPre;
    /**
     * Sent as orderStatus in every request; initData sets it once from the title.
     */
    private String orderStatus;

    public MyBargaintFrament() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // orderBargintPre is created in initView during onCreateView, and its work is stopped here
        // when the fragment is destroyed.
        orderBargintPre.onStop();
        T.hind();
    }

    /**
     * mTitle is kept in the arguments, so a fragment that the system recreates keeps it; one built
     * with the no-argument constructor has no title, and initData then requests nothing.
     */
    @SuppressLint("ValidFragment")
    public MyBargaintFrament(String mTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("mTitle", mTitle);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is read before inflating so that initData, called below, can map it.
        if (getArguments() != null) {
            mTitle = getArguments().getString("mTitle");
        }
        View view = inflater.inflate(R.layout.fragment_my_bargaint_frament, container, false);
        // Binding must come before initView and initData, because both use the bound recyclerview
        // and refreshLayout.
        ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // A new presenter is created and attached on every view creation, and the orderBargainView
        // field receives its results.
        orderBargintPre = new OrderBargintPre(getActivity());
        orderBargintPre.onCreate();
        orderBargintPre.attachView(orderBargainView);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));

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
    private void initData() {
        // A null or empty title, or one that matches none of the four cases, sets up no listeners
        // and sends no request.
        if (!TextUtils.isEmpty(mTitle)) {
            switch (mTitle) {
                case "全部" :
                    // The first case sends a single space as the status instead of a numeric
                    // string.
                    orderStatus = " ";
                    inidDaraes(orderStatus);
                    break;
                case "砍价中" :
                    orderStatus = "10";
                    inidDaraes(orderStatus);
                    break;
                case "待发货" :
                    orderStatus = "20";
                    inidDaraes(orderStatus);
                    break;
                case "已完成" :
                    orderStatus = "30";
                    inidDaraes(orderStatus);
                    break;
            }
        }
    }

    private void inidDaraes(String orderStatus) {
        if (isFirst) {
            isFirst = false;
            // This runs once per instance, before the header and listeners below are configured.
            refreshLayout.autoRefresh();
        }

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setTextSizeTitle(15);
        // Header settings: fixed-behind spinner, title text size 15, p_color as primary and
        // textd_color_persion as accent.
        refreshLayout.setRefreshHeader(classicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.p_color).setAccentColorId(R.color.textd_color_persion));

        // Load-more is triggered when the list reaches its end, without a pull.
        refreshLayout.setEnableAutoLoadMore(true);
       /* 自动加载*/

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1.
                page=1;
                getBuyOrder(page,orderStatus);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and is stepped back if the load-more fails.
                page++;
                getBuyOrder(page,orderStatus);
            }
        });
        // Starts the first load, which the refresh listener above turns into a page-1 request.
        refreshLayout.autoRefresh();
    }
    private void getBuyOrder(int page, String orderStatus) {
        // Before a page-1 request, the old rows are cleared and the no-more-data state is reset,
        // so a refresh after the list ran out can page again. This is skipped while no adapter
        // exists.
        if (myOrderBarAdapter != null&&page==1) {
            refreshLayout.resetNoMoreData();
            myOrderBarAdapter.getListData().clear();
            myOrderBarAdapter.notifyDataSetChanged();
            iv_nodata_pic.setVisibility(View.GONE);
        }
        // All parameters are strings. For example, page 3 of status "20" sends pageNum=3,
        // pageSize=10, orderStatus=20.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        map.put("orderStatus", orderStatus);
        orderBargintPre.getOrderBargainList(map);
    }
    /**
     * The presenter callback reads the fragment's page field, not the page of the request, to
     * decide between refresh and load-more handling.
     */
    OrderBargainView orderBargainView=new OrderBargainView() {
        @Override
        public void onSuccess(OrderBargaintBean data) {
            if (data.isSuccess()) {
                // On page 1 a new adapter replaces any existing one instead of appending to it.
                if (page==1) {
                    if (data.getData().getRecords().size() > 0) {
                        myOrderBarAdapter=new MyOrderBarAdapter(getActivity(),data.getData().getRecords());
                        recyclerview.setAdapter(myOrderBarAdapter);
                        iv_nodata_pic.setVisibility(View.GONE);
                       refreshLayout.finishRefresh();
                    } else {
                       // An empty first page shows the no-data view, and the adapter that
                       // getBuyOrder already cleared stays attached.
                       iv_nodata_pic.setVisibility(View.VISIBLE);
                       refreshLayout.finishRefresh();
                    }
                } else {
                    if (!data.getData().getRecords().isEmpty()) {
                        // A later page can arrive before any adapter exists, for example after an
                        // empty first page, so one is created here.
                        if (myOrderBarAdapter == null) {
                            myOrderBarAdapter=new MyOrderBarAdapter(getActivity(),data.getData().getRecords());
                            recyclerview.setAdapter(myOrderBarAdapter);
                        } else {
                            myOrderBarAdapter.addList(data.getData().getRecords());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page records that there is no more data; resetNoMoreData
                        // in the next page-1 request clears this.
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // A rejected response is handled like onError below, and the server's message is
                // shown.
                if (page == 1) {
                    iv_nodata_pic.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                T.showShort(getActivity(), data.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            // A failed first page stops the refresh spinner; a failed later page stops the
            // load-more footer and steps the page back.
            if (page == 1) {
                iv_nodata_pic.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            } else {
                page--;
                refreshLayout.finishLoadMore();
            }
            T.showShort(getActivity(), error);
        }
    };
}
