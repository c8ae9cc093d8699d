/*
 * Shows one category's items as a two-column grid that loads ten at a time from the server.
 * initView attaches commdityLevelView to a CommdityLevelPresenter and sets up the grid. initDate
 * sends the page-1 request and installs refresh and load-more listeners, both of which go through
 * getClassShopList. The page field is shared between requests and the callback: the callback reads
 * it to tell a first load from an appended one, and steps it back when a load-more fails.
 */
package com.veltatec.projects.tycb.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.veltatec.projects.tycb.adapter.PicAdapter;
import com.veltatec.projects.tycb.bean.CommdityLevelBean;
import com.veltatec.projects.tycb.presenter.CommdityLevelPresenter;
import com.veltatec.projects.tycb.view.CommdityLevelView;
import com.veltatec.projects.tycb.widget.GridSpacingItemDecoration;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class EventsFrament extends Fragment {

    private CommdityLevelPresenter commdityLevelPresenter;
    @BindView(R.id.recycled_rview)
    RecyclerView recycled_rview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_sddhow_hind)
    RelativeLayout rl_sddhow_hind;

    private PicAdapter picAdapter;
    private String classId;
    /**
     * Last page requested, counting from 1. commdityLevelView also reads it to choose between
     * replacing and appending.
     */
    private int page;

    /**
     * The class id is sent as the classId parameter of every list request.
     */
    public EventsFrament(String classId) {
        this.classId = classId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_events_frament, group, false);
        // Binding must precede initView, and initView must precede initDate, because
        // getClassShopList uses the bound views and the presenter that initView creates.
        ButterKnife.bind(this, view);
        initView();
        initDate();
        return view;
    }

    private void initDate() {
        page = 1;
        // Requests page 1 directly. picAdapter is still null here, so getClassShopList skips its
        // reset.
        getClassShopList(page);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        mClassicsHeader.setTextSizeTitle(15);
        SpinnerStyle mSpinnerStyle = SpinnerStyle.FixedBehind;
        mClassicsHeader.setSpinnerStyle(mSpinnerStyle);
        mClassicsHeader.setPrimaryColorId(R.color.serceasd_color);           //设置主题颜色
        mClassicsHeader.setAccentColorId(R.color.item_color_bg);          //设置强调色
        refreshLayout.setRefreshHeader(mClassicsHeader);
        // With auto load-more on, onLoadMore fires when the list is scrolled to its end, without a
        // drag on the footer.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getClassShopList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request and is rolled back on error, so a failed
                // load-more asks for the same page on the next attempt.
                page = page + 1;
                getClassShopList(page);
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * The parameter shadows the page field. Every caller passes the field, so the request and the
     * callback agree on which page is loading.
     */
    private void getClassShopList(int page) {
        // A page-1 request with an adapter in place wipes the old items, lifts any no-more-data
        // state left by an earlier list, and hides rl_sddhow_hind before the new reply arrives.
        if (picAdapter != null && page == 1) {
            refreshLayout.resetNoMoreData();
            picAdapter.cleanDatas();
            picAdapter.notifyDataSetChanged();
            rl_sddhow_hind.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        commdityLevelPresenter.getErLevelList(map);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        T.hind();
    }

    private void initView() {
        // Turns off the pull-down refresh gesture.
        refreshLayout.setEnableRefresh(false);

        commdityLevelPresenter = new CommdityLevelPresenter(getActivity());
        commdityLevelPresenter.onCreate();
        commdityLevelPresenter.attachView(commdityLevelView);

        recycled_rview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        recycled_rview.setLayoutManager(manager);

    }

    CommdityLevelView commdityLevelView = new CommdityLevelView() {
        @Override
        public void onSuccess(CommdityLevelBean commdityLevelBean) {
            if (commdityLevelBean.isSuccess()) {
                // The page field decides the branch. The page-1 result builds a new adapter, and
                // later pages append to the existing one, or build it if there is none.
                if (page == 1) {
                    CommdityLevelBean.DataBean data = commdityLevelBean.getData();
                    if (data != null) {
                        // A null data object or an empty first page shows rl_sddhow_hind instead.
                        // Every path through this branch ends the refresh.
                        if (data.getRecords().size() > 0) {
                            picAdapter = new PicAdapter(getActivity(), data.getRecords());
                            recycled_rview.setAdapter(picAdapter);
                            rl_sddhow_hind.setVisibility(View.GONE);
                            refreshLayout.finishRefresh();
                        } else {
                            rl_sddhow_hind.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        rl_sddhow_hind.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }

                } else {
                    // No data or an empty record list marks the end instead of finishing load-more.
                    if (commdityLevelBean.getData() != null && !commdityLevelBean.getData().getRecords().isEmpty()) {
                        // picAdapter is null when no earlier page-1 reply carried records, so this
                        // page becomes the adapter's first data.
                        if (picAdapter == null) {
                            picAdapter = new PicAdapter(getActivity(), commdityLevelBean.getData().getRecords());
                            recycled_rview.setAdapter(picAdapter);
                        } else {
                            picAdapter.addAllDatas(commdityLevelBean.getData().getRecords());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // Marking no more data stops further load-more calls. page keeps this
                        // empty page's number until a page-1 request resets it.
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // An unsuccessful reply is handled like onError, but shows the server's message.
                // For example, if page 2 fails, page goes back to 1 and the footer is finished.
                if (page > 1) {
                    page = page - 1;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                T.showShort(getActivity(), commdityLevelBean.getMsg());
            }
        }

        // On error a failed load-more finishes its footer and steps the page back; a failed
        // refresh finishes the refresh.
        @Override
        public void onError(String error) {
            if (page > 1) {
                page = page - 1;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
            T.showShort(getActivity(), error);
        }
    };
}
