/*
 * Shows one type of the user's orders as a paged, pull-to-refresh list. The title in the arguments
 * is itself the type value: initView attaches OrderNumPresn and, for the five accepted values,
 * calls inidDaraes to set up the refresh layout. Each refresh or load-more sends a map through
 * getUserBuyOrder. The ordernumview callback creates or extends POrderAdapter, toggles the no-data
 * image and finishes the spinner. onResume starts a refresh on every return to the foreground, and
 * the listeners and the callback share the page field.
 */
package com.veltatec.projects.tycb.frament;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.POrderAdapter;
import com.veltatec.projects.tycb.bean.OrderNumBean;
import com.veltatec.projects.tycb.presenter.OrderNumPresn;
import com.veltatec.projects.tycb.view.OrderNumView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class SpellOrderFrament extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_pic)
    ImageView iv_nodata_pic;

    public static MutableLiveData<String> orderLiveData;
    private OrderNumPresn orderNumPresn;
    private String mTitle;
    /**
     * Null until a non-empty page arrives; while it is null, getUserBuyOrder skips clearing before
     * a page-1 request.
     */
    private POrderAdapter pOrderAdapter;
    private boolean isFirst = true;
    /**
     * 1-based page of the latest request, shared by the listeners and ordernumview.
     */
    private int page = 1;

    public SpellOrderFrament() {
    }

    /**
     * mTitle is kept in the arguments, so a fragment that the system recreates keeps its order
     * type; one built with the no-argument constructor sets up no loading.
     */
    @SuppressLint("ValidFragment")
    public SpellOrderFrament(String mTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("mTitle", mTitle);
        setArguments(bundle);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mTitle = getArguments().getString("mTitle");
        }
        View view = inflater.inflate(R.layout.fragment_spell_order_frament, container, false);
        // Views must be bound before init and initView use them.
        ButterKnife.bind(this, view);
        init();
        initView();
        return view;
    }


    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);
    }
    @Override
    public void onResume() {
        super.onResume();
        // refreshLayout is null before binding. After that, each resume starts a refresh, which
        // reloads from page 1 once inidDaraes has set the listener.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
    private void initView() {
        orderNumPresn = new OrderNumPresn(getActivity());
        orderNumPresn.onCreate();
        orderNumPresn.attachView(ordernumview);


        // Only the titles "0" to "4" set up loading, and each is passed on unchanged as the type.
        // Any other value leaves the list without listeners.
        if (!TextUtils.isEmpty(mTitle)) {
            switch (mTitle) {
                case "0" :
                    inidDaraes(mTitle);
                    break;
                case "1":
                    inidDaraes(mTitle);
                    break;
                case "2" :
                    inidDaraes(mTitle);
                    break;
                case "3" :
                    inidDaraes(mTitle);
                    break;
                case "4" :
                    inidDaraes(mTitle);
                    break;
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // orderNumPresn is created in initView during onCreateView, and its work is stopped here
        // on destroy.
        orderNumPresn.onStop();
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
    }private void inidDaraes(String mTitle) {
        // This runs once per instance, before the header and listeners are configured.
        if (isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setTextSizeTitle(15);
        // Header settings: fixed-behind spinner, text size 15, p_color as primary and write as
        // accent.
        refreshLayout.setRefreshHeader(classicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.p_color).setAccentColorId(R.color.write));
        refreshLayout.setEnableAutoLoadMore(true);
       /* 自动加载*/

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1.
                page=1;
                getUserBuyOrder(page,mTitle);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request and stepped back if the load-more fails.
                page++;
                getUserBuyOrder(page,mTitle);
            }
        });
        refreshLayout.autoRefresh();
    }
    private void getUserBuyOrder(int page, String mright) {
        // On a page-1 request with an existing adapter, the old rows and the no-more-data state
        // are cleared first, so the new first page replaces them.
        if (pOrderAdapter != null&&page==1) {
            refreshLayout.resetNoMoreData();
            pOrderAdapter.getListData().clear();
            pOrderAdapter.notifyDataSetChanged();
            iv_nodata_pic.setVisibility(View.GONE);
        }
        // For example, page 2 of type "3" sends pageNum=2, pageSize=10, type=3.
        Map<String, String> map = new HashMap<>();
            map.put("pageNum", String.valueOf(page));
            map.put("pageSize", "10");
            map.put("type", mright);
            orderNumPresn.getUserOrderList(map);
    }
    OrderNumView ordernumview=new OrderNumView() {
        @Override
        public void onSuccess(OrderNumBean data) {
            if (data.isSuccess()) {
                // The choice depends on the page field when the response arrives.
                if (page==1) {
                    if (data.getData().size() > 0) {
                        pOrderAdapter = new POrderAdapter(getActivity(), data.getData());
                        if (pOrderAdapter!=null) {
                            recyclerview.setAdapter(pOrderAdapter);
                            iv_nodata_pic.setVisibility(View.GONE);
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        // An empty first page shows the no-data image, and the cleared adapter
                        // stays attached.
                        iv_nodata_pic.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (!data.getData().isEmpty()) {
                        // A later page can arrive before any adapter exists, for example after an
                        // empty first page, so one is created here.
                        if (pOrderAdapter == null) {
                            pOrderAdapter = new POrderAdapter(getActivity(), data.getData());
                            recyclerview.setAdapter(pOrderAdapter);
                        } else {
                            pOrderAdapter.addList(data.getData());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // Records that there is no more data; the next page-1 request resets this.
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // A rejected response is handled like onError below, but a rejected first page
                // leaves the no-data image as it was.
                if (page > 1) {
                    page--;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                T.showShort(getActivity(), data.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            // A failed load-more finishes its footer and steps the page back; a failed refresh
            // finishes the refresh.
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
            T.showShort(getActivity(), error);
        }
    };
}
