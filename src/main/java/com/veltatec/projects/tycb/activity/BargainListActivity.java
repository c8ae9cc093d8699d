/*
 * Shows a paged, pull-to-refresh list of bargain entries for the goods id passed in the launching
 * intent, along with a count of people bargaining. The SmartRefreshLayout's pull-down and
 * load-more listeners set the shared page counter and call getMessageBuy. That method sends a
 * ten-item page request through KanJiaShopPre. The result comes back in the KanJiaShopView
 * callback, which builds or extends the adapter, toggles the empty-state layout and finishes the
 * spinner. The presenter must be created and attached in initView before initData starts the first
 * refresh, and page is rolled back when a request fails so the next attempt asks for the same
 * page.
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
import com.veltatec.projects.tycb.adapter.BargainListAdapter;
import com.veltatec.projects.tycb.bean.KanJiaShopBean;
import com.veltatec.projects.tycb.presenter.KanJiaShopPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.KanJiaShopView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class BargainListActivity extends AppCompatActivity {

    /**
     * These view fields are package-private with no initializer because
     * BargainListActivity_ViewBinding assigns them directly; they are null until ButterKnife.bind
     * runs in onCreate.
     */
    TopicsHeadToolbar topicsHeadToolbar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    RelativeLayout rl_show_hind;
    TextView tv_pep_nums_kkk; //砍价人数

    private BargainListAdapter barAdapter;
    private KanJiaShopPre kanJiaShopPre;
    private String goodsId;
    private boolean isFirst = true;
    /**
     * Page number of the latest request, counted from 1. A refresh sets it to 1, load-more
     * advances it, and the callbacks read it to decide between replacing and appending.
     */
    private int page = 1;


    KanJiaShopView kanJiaShopView = new KanJiaShopView() {

        @Override
        public void onSuccess(KanJiaShopBean kanJiaShopBean) {
            // On failure a toast is shown and the pending refresh or load-more is finished.
            if (kanJiaShopBean.isSuccess()){
                // The total is written on every successful response, whichever page it belongs to.
                tv_pep_nums_kkk.setText(kanJiaShopBean.getData().getTotal()+"人正在砍价，可直接参与");
                if (page==1) {
                    if (kanJiaShopBean.getData().getRecords().size()>0) {
                        // A fresh adapter is built on each page-1 result, so barAdapter stays null
                        // until the first non-empty first page; a load-more before that builds it.
                        barAdapter = new BargainListAdapter(BargainListActivity.this,kanJiaShopBean.getData().getRecords());
                        recyclerView.setAdapter(barAdapter);
                        // Hiding the empty-state layout here undoes a previous empty first page or
                        // error.
                        rl_show_hind.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                    }else{
                     // An empty first page shows the empty-state layout; it is hidden again when
                     // a later first page returns records.
                     rl_show_hind.setVisibility(View.VISIBLE);
                     refreshLayout.finishRefresh();
                    }

                } else {
                    if (!kanJiaShopBean.getData().getRecords().isEmpty()) {
                        if (barAdapter == null) {
                            barAdapter = new BargainListAdapter(BargainListActivity.this,kanJiaShopBean.getData().getRecords());
                            recyclerView.setAdapter(barAdapter);
                        } else {
                            barAdapter.addList(kanJiaShopBean.getData().getRecords());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page marks the list as exhausted, so no further load-more
                        // fires until a refresh calls resetNoMoreData.
                        refreshLayout.setNoMoreData(true);
                    }
                }

            }else {
                if (page > 1) {
                    page -= 1;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                T.showShort(BargainListActivity.this,kanJiaShopBean.getMsg());
            }
        }

        @Override
        public void onError(String message) {
            // Errors show the empty-state layout even if earlier pages were loaded, and the
            // pending refresh or load-more is finished here.
            rl_show_hind.setVisibility(View.VISIBLE);
            if (page > 1) {
                page -= 1;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
            T.showShort(BargainListActivity.this,message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_bargain_list);
        TActivityManager.getInstance().addActivity(this);
        // The layout is set and bound before initView because initView reads the bound fields.
        // initView must in turn precede initData, because the automatic refresh there calls into
        // kanJiaShopPre.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        topicsHeadToolbar.setMainTitle("砍价列表");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // goodsId is null if the intent lacks the extra, and it is put into every request map as
        // it is.
        goodsId = getIntent().getStringExtra("goodsId");

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The presenter is started and attached to the callback object before any request is made,
        // and it is stopped in onDestroy.
        kanJiaShopPre = new KanJiaShopPre(this);
        kanJiaShopPre.onCreate();
        kanJiaShopPre.attachView(kanJiaShopView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        kanJiaShopPre.onStop();
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    //初始化数据
    private void initData() {
        // isFirst is cleared on the first call, so this branch runs once per activity instance.
        if (isFirst){
             isFirst = false;
           refreshLayout.autoRefresh();
        }

        // 主题样式
        ClassicsHeader classicsHeader=new ClassicsHeader(this);
        classicsHeader.setTextSizeTitle(15f);
        // 设置刷新头部样式
        refreshLayout.setRefreshHeader(classicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.serceasd_color)
                .setAccentColorId(R.color.item_color_bg));

        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                 page = 1;
                 getMessageBuy(page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request and rolled back on failure, but not on
                // an empty result.
                page += 1;
                getMessageBuy(page);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void getMessageBuy(int page) {
        // The page parameter shadows the field. On a first-page request with an existing adapter,
        // the old rows are cleared and the no-more-data flag is reset before the request. This
        // lets a refresh after an exhausted list load more again; for example, a refresh after an
        // empty page 4 sends pageNum 1 and re-enables load-more.
        if (barAdapter!=null&&page == 1) {
            refreshLayout.resetNoMoreData();
            barAdapter.getListData().clear();
            barAdapter.notifyDataSetChanged();
            rl_show_hind.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("pageNum", String.valueOf(page));
        // Values are sent as strings; after two load-mores pageNum is "3".
        map.put("pageSize", "10");
        kanJiaShopPre.getCheckedShopOrder(map);
    }
}
