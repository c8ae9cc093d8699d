/*
 * Shows a paged list of records returned by NewAddPepPre.getTodayNewPep inside a
 * SmartRefreshLayout with pull-to-refresh and load-more. onCreate builds the presenter and
 * attaches the newAddView callback before initData starts a refresh, so the first response already
 * has a listener. Each refresh or load-more calls getMessageBuy with the shared page field, and
 * the callback reads that same field to decide whether to replace the adapter or append to it. An
 * empty first page shows rl_show_hind as the empty state, and T.hind runs on pause, stop and
 * destroy.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.NewAddPepAdapter;
import com.veltatec.projects.tycb.bean.NewAddPepBean;
import com.veltatec.projects.tycb.presenter.NewAddPepPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.NewAddView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class TodayAddActivity extends AppCompatActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_show_hind)
    RelativeLayout rl_show_hind;
    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar top_s_title_toolbar;
    /**
     * Lets the first autoRefresh in initData run once; it is cleared before the call.
     */
    private boolean isFirst = true;
    /**
     * 1-based page number. Refresh resets it to 1 and load-more adds 1, and newAddView reads it to
     * tell a first page from a later one.
     */
    private int page = 1;
    /**
     * Stays null until a non-empty page arrives, and getMessageBuy skips its clearing step
     * while it is null.
     */
    private NewAddPepAdapter teamPepAdapter;
    /**
     * Created in initView and stopped in onDestroy, so initView must run before any request is
     * made.
     */
    private NewAddPepPre newAddPepPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_today_add);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newAddPepPre.onStop();
        T.hind();
    }

    private void initView() {
        // The callback is attached here, before initData triggers a refresh, so every response has
        // a view to report to.
        newAddPepPre = new NewAddPepPre(this);
        newAddPepPre.onCreate();
        newAddPepPre.attachView(newAddView);
        top_s_title_toolbar.setMainTitle("今日新增");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    private void initData() {
        if (isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.serceasd_color)
                .setAccentColorId(R.color.item_color_bg));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts from page 1, which makes getMessageBuy clear
                // the old rows first.
                page = 1;
                getMessageBuy(page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request is sent: after pages 1 and 2, page
                // becomes 3 and "3" is sent as pageNum.
                page++;
                getMessageBuy(page);
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * The parameter hides the field of the same name, but both callers pass the field, so they
     * agree. On page 1 with an existing adapter, it clears the rows, resets the no-more-data flag
     * and hides the empty view, so a new first page starts from an empty list.
     */
    private void getMessageBuy(int page) {
        if (teamPepAdapter != null) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                teamPepAdapter.cleanDatas();
                teamPepAdapter.notifyDataSetChanged();
                rl_show_hind.setVisibility(View.GONE);
            }
        }
        Map<String, String> map = new HashMap<>();
        // Both values go as strings with a fixed page size, e.g. page 3 sends pageNum "3" and
        // pageSize "10".
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        newAddPepPre.getTodayNewPep(map);
    }

    /**
     * Presenter callback. Each branch uses the page field's value at the moment the response
     * arrives.
     */
    NewAddView newAddView = new NewAddView() {
        @Override
        public void onSuccess(NewAddPepBean newAddPepBean) {
            if (newAddPepBean.isSuccess()) {
                // A first page builds a new adapter and sets it on the list, replacing any earlier
                // adapter rather than appending to it.
                if (page == 1) {
                    if (newAddPepBean.getData().size()>0) {
                        teamPepAdapter = new NewAddPepAdapter(TodayAddActivity.this, newAddPepBean.getData());
                        recyclerView.setAdapter(teamPepAdapter);
                        rl_show_hind.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                    } else {
                        // An empty first page shows the empty-state view and stops the refresh
                        // animation.
                        rl_show_hind.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // A later page is appended to the adapter, which is built here if page 1 had no
                    // rows. An empty later page sets no-more-data, which stops further automatic
                    // load-more.
                    if (!newAddPepBean.getData().isEmpty()) {
                        if (teamPepAdapter == null) {
                            teamPepAdapter = new NewAddPepAdapter(TodayAddActivity.this, newAddPepBean.getData());
                            recyclerView.setAdapter(teamPepAdapter);
                        } else {
                            teamPepAdapter.addAllDatas(newAddPepBean.getData());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // A response with isSuccess false stops the refresh and shows the server's
                // message.
                if (page > 1) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                refreshLayout.finishRefresh();
                T.showShort(TodayAddActivity.this, newAddPepBean.getMsg());
            }
        }

        @Override
        public void onError(String eError) {
            // A transport error ends the refresh the same way and shows the error text.
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            }
            refreshLayout.finishRefresh();
            T.showShort(TodayAddActivity.this, eError);
        }
    };
}
