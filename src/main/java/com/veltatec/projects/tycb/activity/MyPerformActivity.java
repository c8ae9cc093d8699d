/*
 * Shows team order count, order money and subsidy totals for a chosen date, with a paged list
 * below, fed by PerFormePre through the PerFormeView callback. Pull-to-refresh, load-more and a
 * date pick all go through getMessageBuy, which sends the page number, page size and current date.
 * The shared page counter tells the callback whether to replace the list or append to it. Failures
 * roll page back so that a retry asks for the same page again.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.veltatec.projects.tycb.adapter.PerFormAdapter;
import com.veltatec.projects.tycb.bean.PerFormeceBean;
import com.veltatec.projects.tycb.presenter.PerFormePre;
import com.veltatec.projects.tycb.time.AlertView;
import com.veltatec.projects.tycb.time.OnConfirmeListener;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DateUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.PerFormeView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class MyPerformActivity extends AppCompatActivity implements OnConfirmeListener {

    /**
     * Package-visible so MyPerformActivity_ViewBinding can assign them; they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    RelativeLayout rl_show_hind;
    TopicsHeadToolbar top_s_title_toolbar;
    TextView tv_now_time;
    TextView tv_nums_bi;
    TextView tv_zongjia_money;
    TextView tv_yong_jinsdf;

    /**
     * Date string sent with every request; it starts as DateUtils.getCurrentTime() and is replaced
     * by each date the picker returns.
     */
    private String currentTime;

    PerFormeView perFormeView;
    private PerFormePre perFormePre;
    private PerFormAdapter perFormAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_my_perform);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // The callback must exist before initView, which attaches it to the presenter; its methods
        // read page to decide how to apply each result.
        perFormeView = new PerFormeView() {
            @Override
            public void onSuccess(PerFormeceBean perFormeceBean) {
                if (perFormeceBean.isSuccess()){
                    // The totals are rewritten on every successful page, not only on page 1.
                    tv_nums_bi.setText(perFormeceBean.getData().getTeamOrderNum()+"\u7b14");
                    tv_zongjia_money.setText(perFormeceBean.getData().getTeamOrderMoney()+"\u5143");
                    tv_yong_jinsdf.setText("\u4f63\u91d1"+perFormeceBean.getData().getSubsidyPrice());

                    // Page 1 replaces the adapter with a new one, and later pages append to it, or
                    // build it when no page-1 result has.
                    if (MyPerformActivity.this.page==1) {
                        // An empty page 1 keeps the old adapter in place but shows rl_show_hind;
                        // getMessageBuy has already cleared that adapter's rows before the
                        // request.
                        if (perFormeceBean.getData().getList().size()>0){
                            rl_show_hind.setVisibility(View.GONE);
                            perFormAdapter = new PerFormAdapter(MyPerformActivity.this,perFormeceBean.getData().getList());
                            recyclerView.setAdapter(perFormAdapter);
                            refreshLayout.finishRefresh();
                        }else {
                            rl_show_hind.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        if (!perFormeceBean.getData().getList().isEmpty()) {
                            if (perFormAdapter == null) {
                                perFormAdapter = new PerFormAdapter(MyPerformActivity.this,perFormeceBean.getData().getList());
                                recyclerView.setAdapter(perFormAdapter);
                            } else {
                                perFormAdapter.addAllDatas(perFormeceBean.getData().getList());
                            }
                            refreshLayout.finishLoadMore();
                        } else {
                            // An empty later page marks the list as exhausted; getMessageBuy
                            // undoes this on the next page-1 request if an adapter exists.
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                }else {
                    // On failure both the refresh and the load-more states are finished, and a
                    // failed load-more steps the page back.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (MyPerformActivity.this.page>1){
                        MyPerformActivity.this.page--;
                    }
                    T.showShort(MyPerformActivity.this,perFormeceBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (MyPerformActivity.this.page>1){
                    MyPerformActivity.this.page--;
                }
                T.showShort(MyPerformActivity.this,msg);
            }
        };
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // perFormePre is created in initView, so this relies on onCreate having completed.
        perFormePre.onStop();
        T.hind();
    }

    private void initView(){
        top_s_title_toolbar.setMainTitle("\u6211\u7684\u4e1a\u7ee9");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created, started and given the view, in that order, before initData
        // sends any request through it.
        perFormePre = new PerFormePre(this);
        perFormePre.onCreate();
        perFormePre.attachView(perFormeView);

        currentTime = DateUtils.getCurrentTime();
        tv_now_time.setText(currentTime);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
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

    /**
     * 1-based number of the last page requested; the refresh and load-more listeners, result and
     * both callbacks read or change it.
     */
    private int page=1;
    private boolean isFirst = true;
    /**
     * Called once from onCreate; isFirst guards only the first autoRefresh, then the header is
     * styled and the refresh and load-more listeners are registered.
     */
    private void initData() {
        if (isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(classicsHeader
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.serceasd_color)
                .setAccentColorId(R.color.item_color_bg));
        refreshLayout.setEnableAutoLoadMore(true);


        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page =1;
                getMessageBuy(page);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page counter is raised before the request is made and is rolled back if the
                // request fails.
                page++;
                getMessageBuy(page);
            }
        });

        // autoRefresh drives the refresh listener above, which resets page to 1 and requests the
        // first page.
        refreshLayout.autoRefresh();

    }

    private void getMessageBuy(int page){
        // On a page-1 request the old rows are dropped up front, so a refresh never shows stale
        // rows mixed with new ones; load-more requests skip this block.
        if (perFormAdapter!=null&&page==1){
            refreshLayout.resetNoMoreData();
            perFormAdapter.cleanDatas();
            perFormAdapter.notifyDataSetChanged();
            rl_show_hind.setVisibility(View.GONE);
        }

        // Example: the second load-more after a refresh sends pageNum 3, pageSize 10 and the date
        // held in currentTime.
        Map<String,String> map = new HashMap<>();
        map.put("pageNum",String.valueOf(page));
        map.put("pageSize","10");
        map.put("date",currentTime);

        perFormePre.getZhiDingTeamYeJi(map);
    }


    /**
     * 选择时间
     * @param view
     */
    public void time_selected(View view) {
        // The activity passes itself as the listener, so the chosen date comes back through
        // result.
        AlertView alertView = new AlertView("\u8bf7\u9009\u62e9\u65e5\u671f", this, 2020,2040,this);
        alertView.show();
    }

    @Override
    public void result(String time) {
        // A new date restarts paging at 1, which makes getMessageBuy clear the list before it
        // sends the request.
        tv_now_time.setText(time);
        currentTime = time;
        page = 1;
        getMessageBuy(page);
    }
}
