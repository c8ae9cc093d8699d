/*
 * Shows a paged history list for one of three detail kinds, chosen by the "classFly" intent extra,
 * in a RecyclerView inside a pull-to-refresh layout. A pull-to-refresh sets page to 1 and a
 * load-more increments it. Both call getMingxiDe, which builds the request and sends it through
 * the presenter. Results arrive in the yuedetaview callback, which creates or extends the adapter,
 * toggles the empty view and ends the pending gesture. The page field is shared between the
 * listeners and the callback, so the callback decides whether to finish a refresh or a load-more
 * from page's current value.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.adapter.BalanceSubsidiAdapter;
import com.veltatec.projects.tycb.bean.YuEBean;
import com.veltatec.projects.tycb.presenter.YuMinPrenenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.YuMingxiView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

/**
 * @title 余额明细
 */
public class BalanceSubsidiaryActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; these four views are null before that call.
     */
    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar top_s_title_toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_emview)
    RelativeLayout rl_emview;
    /**
     * Created by the first page that returns rows, so a refresh may find it null.
     */
    private BalanceSubsidiAdapter balanAdapter;
    /**
     * Created and given the callback in initView, and stopped in onDestroy.
     */
    private YuMinPrenenter yuMinPrenenter;
    /**
     * Current page: 1 after a refresh, incremented by each load-more, and decremented again when a
     * later page fails.
     */
    private int page;
    /**
     * Detail kind sent as the "type" request value; set only in initData.
     */
    private String type;
    /**
     * Lets only the first getDetailes call trigger the extra autoRefresh before the header and
     * listeners are installed.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置为浅色模式
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        //隐藏虚拟按键
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_balance_subsidiary);
        TActivityManager.getInstance().addActivity(this);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        // initView runs first because initData starts requests through the presenter that initView
        // attaches to the callback.
        initData();
    }


    private void initView() {
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yuMinPrenenter = new YuMinPrenenter(this);
        yuMinPrenenter.onCreate();
        yuMinPrenenter.attachView(yuedetaview);
        // Vertical and not reversed, so rows appear in the order the server returns them.
        recyclerview.setLayoutManager(new LinearLayoutManager(BalanceSubsidiaryActivity.this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter so its pending requests no longer reach this activity after it is
        // destroyed.
        yuMinPrenenter.onStop();
        T.hind();
    }

    /**
     * A field initializer, so the callback already exists when initView attaches it in onCreate.
     */
    YuMingxiView yuedetaview = new YuMingxiView() {
        @Override
        public void onSuccess(YuEBean yuEBean) {
            if (yuEBean.isSuccess()) {
                // A page-1 result replaces the list with a new adapter instead of appending to the
                // old one.
                if (page == 1) {
                    if (yuEBean.getData().getList().size() > 0) {
                        balanAdapter = new BalanceSubsidiAdapter(BalanceSubsidiaryActivity.this, yuEBean.getData().getList());
                        recyclerview.setAdapter(balanAdapter);
                        rl_emview.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                    } else {
                        rl_emview.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // Later pages call addList on the adapter built for page 1; if page 1 was
                    // empty, the adapter is built here instead.
                    if (!yuEBean.getData().getList().isEmpty()) {
                        if (balanAdapter == null) {
                            balanAdapter = new BalanceSubsidiAdapter(BalanceSubsidiaryActivity.this, yuEBean.getData().getList());
                            recyclerview.setAdapter(balanAdapter);
                            rl_emview.setVisibility(View.GONE);
                        } else {
                            balanAdapter.addList(yuEBean.getData().getList());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page sets the no-more-data flag; getMingxiDe clears it
                        // again on the next page-1 request.
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // A failed response shows the message and finishes the pending refresh or
                // load-more.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                T.showShort(BalanceSubsidiaryActivity.this, yuEBean.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            // A failed page 1 shows the empty view; a failed later page is retried on the next
            // load-more.
            if (page == 1) {
                refreshLayout.finishRefresh();
                rl_emview.setVisibility(View.VISIBLE);
            } else {
                // Stepping back means the next load-more asks for the same page again. For
                // example, a failure on page 3 leaves page at 2, and the next gesture requests 3.
                page--;
                refreshLayout.finishLoadMore();
            }
            T.showShort(BalanceSubsidiaryActivity.this, message);
        }
    };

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

    private void initData() {
        // Maps the extra to a title and type. For example, "3" gives the title 余额明细 and type
        // "balance_money". Any other value sets no title and sends no request.
        String classFly = getIntent().getStringExtra("classFly");
        switch (classFly) {
            case "1":
                top_s_title_toolbar.setMainTitle("积分明细");
                type = "app_point";
                getDetailes(type);
                break;
            case "2":
                top_s_title_toolbar.setMainTitle("TEA明细");
                type = "tea";
                getDetailes(type);
                break;
            case "3":
                top_s_title_toolbar.setMainTitle("余额明细");
                type = "balance_money";
                getDetailes(type);
                break;
            default:
                break;
        }
    }

    /**
     * @param type 明细 类型
     */
    private void getDetailes(String type) {
        if (isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }
        // The header, listeners and auto load-more are installed on every call, not only the
        // first.
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(header.setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.write).setAccentColorId(R.color.theme));
        refreshLayout.setEnableAutoLoadMore(true);
        // Both listeners use the type passed to this method, so every later page uses the same
        // kind as the first.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMingxiDe(page, type);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getMingxiDe(page, type);
            }
        });
        //自动刷新
        refreshLayout.autoRefresh();
    }

    private void getMingxiDe(int nextPage, String types) {
        // On a page-1 request with existing rows, the rows are cleared at once. The no-more-data
        // flag is reset so load-more works again, and the empty view stays hidden until the result
        // decides.
        if (balanAdapter != null && nextPage == 1) {
            refreshLayout.resetNoMoreData();
            balanAdapter.getListData().clear();
            balanAdapter.notifyDataSetChanged();
            rl_emview.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(nextPage));
        // For example, load-more from page 2 with type "tea" sends page=3, page_size=10, type=tea.
        map.put("page_size", "10");
        map.put("type", types);
        yuMinPrenenter.getYuEMingxiNumde(map);
    }

}
