/*
 * Shows a paged message list with pull-to-refresh and load-more, fed by a presenter whose callback
 * is pinGouMessView. Refresh and load-more set the shared page field and call getMessageBuy, and
 * the callback reads page to decide between replacing the adapter and appending rows. Spinners are
 * closed only in the callback. A static MutableLiveData is created in initView, and any new value
 * on it makes the screen reload from page 1.
 */
package com.veltatec.projects.tycb.activity;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.MessagePushAdapter;
import com.veltatec.projects.tycb.bean.PinGouMessBean;
import com.veltatec.projects.tycb.presenter.PinGouMessPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.PinGouMessView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class PushMessageActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private boolean isFirst = true;
    private int page = 1;
    private MessagePushAdapter mProductAdapter;
    private PinGouMessPre pinGouMessPre;
    RelativeLayout rl_show_hind;
    /**
     * Replaced each time initView runs, so it holds the LiveData of the most recently created
     * instance; the posted string is ignored and only the change matters.
     */
    public static MutableLiveData<String> mutableLiveData;
    TopicsHeadToolbar top_s_title_toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_push_message);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initView, so it is non-null here once onCreate has
        // completed.
        pinGouMessPre.onStop();
        T.hind();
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
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Unlike load-more's failure path, no spinner is closed here; pinGouMessView
                // closes it when the result arrives.
                getMessageBuy(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A failed load-more steps the page counter back so the same page is asked again.
                page++;
                getMessageBuy(page);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void getMessageBuy(int page) {
        // Clearing only happens once an adapter exists, meaning a load has already returned
        // rows.
        if (mProductAdapter != null && page == 1) {
            refreshLayout.resetNoMoreData();
            mProductAdapter.getListData().clear();
            mProductAdapter.notifyDataSetChanged();
            rl_show_hind.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        // Only paging parameters are sent. Example: after a refresh, two load-more calls send
        // pageNum "3" with pageSize "10".
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        pinGouMessPre.getMessageList(map);
    }

    /**
     * Presenter callback: page 1 rebuilds the adapter or shows the empty view, and later pages
     * append rows or mark the end.
     */
    PinGouMessView pinGouMessView = new PinGouMessView() {

        @Override
        public void onSuccess(PinGouMessBean bean) {
            if (bean.isSuccess()) {
                if (page == 1) {
                    // Here the data itself is the row list, so an empty page 1 shows the empty
                    // view.
                    if (bean.getData().size() > 0) {
                        mProductAdapter = new MessagePushAdapter(PushMessageActivity.this, bean.getData());
                        recyclerView.setAdapter(mProductAdapter);
                        rl_show_hind.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                    } else {
                        rl_show_hind.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (!bean.getData().isEmpty()) {
                        if (mProductAdapter == null) {
                            mProductAdapter = new MessagePushAdapter(PushMessageActivity.this, bean.getData());
                            recyclerView.setAdapter(mProductAdapter);
                        } else {
                            mProductAdapter.addDatas(bean.getData());
                        }
                        // The load-more spinner is closed only when rows came back; an empty page
                        // instead sets the no-more-data flag.
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // Failures leave the empty view hidden.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Keeps page at 1 or higher; if loading page 4 fails, page returns to 3.
                if (page > 1) {
                    page--;
                }
                T.showShort(PushMessageActivity.this, bean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            refreshLayout.finishRefresh();
            // Both spinners are closed because the callback cannot tell whether a refresh or a
            // load-more failed.
            refreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
            T.showShort(PushMessageActivity.this, error);
        }
    };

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

    private void initView() {
        top_s_title_toolbar.setMainTitle("拼购信息");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        pinGouMessPre = new PinGouMessPre(this);
        pinGouMessPre.onCreate();
        pinGouMessPre.attachView(pinGouMessView);
        mutableLiveData = new MutableLiveData<>();
        // Observing with this activity as the lifecycle owner delivers values only while it is
        // started and drops the observer when it is destroyed.
        mutableLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Any new value restarts paging at 1, which clears the current rows if an adapter
                // exists.
                page = 1;
                getMessageBuy(page);
            }
        });

    }
}
