/*
 * Shows a paged list of entries for one goods id passed in the launching intent, with
 * pull-to-refresh and load-more. onCreate binds the views, then initView reads goods_id and
 * creates the presenter with the detailslistview callback attached, and initData sets up the
 * refresh layout and starts a refresh. Refresh resets page to 1 and load-more increments it, and
 * both send the request through getMessageBuy. Results arrive in detailslistview, which reads the
 * shared page field to decide between building a new adapter (page 1) and appending rows, so page
 * must still hold the requested page when the result comes back.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.PinGouAdapter;
import com.veltatec.projects.tycb.bean.DetainListBean;
import com.veltatec.projects.tycb.presenter.DetailsListPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.DetailsListView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class ProductListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Lets only the first pass through initData call autoRefresh inside the guard; it is false
     * from then on.
     */
    private boolean isFirst = true;
    /**
     * One-based page number of the latest request; it is set by refresh, raised by load-more and
     * lowered by one on a failed later page.
     */
    private int page = 1;
    private PinGouAdapter pinGouAdapter;
    private DetailsListPre detailsListPre;
    private String goods_id;
    /**
     * Empty or failure view: shown when page 1 has no rows or a request fails, and hidden when
     * rows are shown or a refresh clears the list.
     */
    RelativeLayout rl_show_hind;
    TextView tv_pep_nums_kkk;
    TopicsHeadToolbar topicsHeadToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_product_list);
        TActivityManager.getInstance().addActivity(this);
        // Must run after setContentView so the views exist, and before initView, which uses the
        // bound toolbar and recycler view.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        T.hind();
        // The presenter is created in initView, so it is non-null here once onCreate has
        // completed.
        detailsListPre.onStop();
    }

    private void initData() {
        if (isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(header
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.serceasd_color)
                .setAccentColorId(R.color.item_color_bg));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getMessageBuy(page);
                // The spinner is closed as soon as the request is sent; onSuccess and onError call
                // finishRefresh again when the result arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request; a failed load-more steps it back in the
                // error handling so the next attempt asks for the same page again.
                page++;
                getMessageBuy(page);
                refreshlayout.finishLoadMore();
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * For a page-1 request on an existing adapter, clears the shown rows and resets the
     * no-more-data flag so load-more works again. Example: a refresh followed by three load-more
     * calls sends pageNum "4", always with pageSize "10".
     */
    private void getMessageBuy(int page) {
        if (pinGouAdapter != null && page == 1) {
            refreshLayout.resetNoMoreData();
            pinGouAdapter.getAllData().clear();
            pinGouAdapter.notifyDataSetChanged();
            rl_show_hind.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goods_id);
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        detailsListPre.getZhiDingPinOrder(map);
    }

    private void initView() {
        goods_id = getIntent().getStringExtra("goods_id");
        topicsHeadToolbar.setMainTitle("拼购列表");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        detailsListPre = new DetailsListPre(this);
        detailsListPre.onCreate();
        // detailslistview is an instance field, so it is set at construction, before onCreate, and
        // is non-null here.
        detailsListPre.attachView(detailslistview);
    }

    /**
     * Presenter callback that turns each result into list, empty-view and spinner state, based on
     * the current page value.
     */
    DetailsListView detailslistview = new DetailsListView() {

        @Override
        public void onSuccess(DetainListBean bean) {
            refreshLayout.finishRefresh();
            if (bean.isSuccess()) {
                if (page == 1) {
                    if (bean.getData() != null) {
                        DetainListBean.DataBean data = bean.getData();
                        int launchUserNum = data.getLaunchUserNum();
                        // The count from the page-1 data is placed before fixed text; a count of 3
                        // gives "3" followed by that text.
                        tv_pep_nums_kkk.setText(launchUserNum + "人正在拼购，可直接参与");
                        if (data.getList().size() > 0) {
                            // Each page-1 result with rows builds a new adapter and replaces the
                            // one on the list.
                            pinGouAdapter = new PinGouAdapter(ProductListActivity.this, data.getList(), goods_id);
                            recyclerView.setAdapter(pinGouAdapter);
                            rl_show_hind.setVisibility(View.GONE);
                        } else {
                            rl_show_hind.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rl_show_hind.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages assume data is present; the adapter is created here if page 1
                    // returned no rows.
                    if (bean.getData().getList().size() > 0) {
                        if (pinGouAdapter == null) {
                            pinGouAdapter = new PinGouAdapter(ProductListActivity.this, bean.getData().getList(), goods_id);
                            recyclerView.setAdapter(pinGouAdapter);
                        } else {
                            pinGouAdapter.addPgShopData(bean.getData().getList());
                        }
                    } else {
                        // An empty later page stops load-more until the next page-1 request calls
                        // resetNoMoreData.
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // Stepping back only above 1 keeps page at 1 or higher; if loading page 3 fails,
                // page returns to 2 and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                T.showShort(ProductListActivity.this, bean.getMsg());
                // The empty view is shown on failure even when rows from earlier pages are on
                // screen.
                rl_show_hind.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(String error) {
            refreshLayout.finishRefresh();
            if (page > 1) {
                page--;
            }
            T.showShort(ProductListActivity.this, error);
            rl_show_hind.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The T message is hidden on pause, stop and destroy, so it does not stay up after the screen
     * leaves the foreground.
     */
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
}
