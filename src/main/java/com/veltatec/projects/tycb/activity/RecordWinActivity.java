/*
 * Shows the user's win records as a paged list with pull-to-refresh and load-more. initView
 * attaches the ZgJngReceodPre presenter to zgJngReceodView. initData then sets up the refresh
 * header and listeners, and each refresh or load-more calls getAddressList to request one page of
 * 10 records. Results come back to zgJngReceodView, which creates the adapter, appends to it,
 * marks that there is no more data or shows the empty view. The page field is shared by the
 * listeners and the callbacks, so each response is handled by whatever page value is current when
 * it arrives.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.veltatec.projects.tycb.adapter.RecordWinAdapter;
import com.veltatec.projects.tycb.bean.ZgJngReceodBean;
import com.veltatec.projects.tycb.presenter.ZgJngReceodPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.ZgJngReceodView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class RecordWinActivity extends AppCompatActivity {
    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_hind_show)
    RelativeLayout ll_hind_show;

    private ZgJngReceodPre zgJngReceodPre; //中奖记录

    private RecordWinAdapter recordWinAdapter;
    /**
     * True only until the first pass through initData.
     */
    private boolean isFirst = true;
    /**
     * The 1-based number of the most recently requested page; the callbacks read it to decide
     * between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_record_win);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initView, so this relies on onCreate having reached it.
        zgJngReceodPre.onStop();
        T.hind();
    }

    private void initView() {
        topicsHeadToolbar.setMainTitle("中奖记录");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        zgJngReceodPre = new ZgJngReceodPre(this);
        zgJngReceodPre.onCreate();
        zgJngReceodPre.attachView(zgJngReceodView);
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
        // The refresh header gets a title size of 15, stays fixed behind the content, and uses the
        // two color resources.
        ClassicsHeader cb = new ClassicsHeader(this);
        cb.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(cb
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.write)
                .setAccentColorId(R.color.theme));
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which also makes getAddressList clear the
                // current list.
                page = 1;
                getAddressList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; it is rolled back if the request fails but
                // not if it returns nothing.
                page++;
                getAddressList(page);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void getAddressList(int page) {
        // The list is cleared only when an adapter exists; page 1 also resets the no-more-data
        // state so load-more works again, and hides the empty view.
        if (recordWinAdapter != null) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                recordWinAdapter.getListData().clear();
                recordWinAdapter.notifyDataSetChanged();
                ll_hind_show.setVisibility(View.GONE);
            }
        }
        Map<String, String> stringMap = new HashMap<>();
        // The page number is sent as text, so page 3 goes out as "3", with a fixed page size of
        // "10".
        stringMap.put("page", page + "");
        stringMap.put("page_size", "10");
        zgJngReceodPre.getReceorDetaikes(stringMap);
    }

    ZgJngReceodView zgJngReceodView = new ZgJngReceodView() {
        @Override
        public void onSuccess(ZgJngReceodBean wanPlayListBeans) {
            if (wanPlayListBeans.isSuccess()) {
                // A first page replaces any adapter with a new one holding just these records;
                // zero records show the empty view ll_hind_show instead.
                if (page == 1) {
                    if (wanPlayListBeans.getData().getRecords().size() > 0) {
                        recordWinAdapter = new RecordWinAdapter(RecordWinActivity.this, wanPlayListBeans.getData().getRecords());
                        recyclerview.setAdapter(recordWinAdapter);
                        ll_hind_show.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                    } else {
                        ll_hind_show.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }

                } else {
                    // Later pages append non-empty results; an empty page sets the no-more-data
                    // state.
                    if (!wanPlayListBeans.getData().getRecords().isEmpty()) {
                        // recordWinAdapter is created only by a non-empty first page, so a later
                        // page after an empty first page creates it here.
                        if (recordWinAdapter == null) {
                            recordWinAdapter = new RecordWinAdapter(RecordWinActivity.this, wanPlayListBeans.getData().getRecords());
                            recyclerview.setAdapter(recordWinAdapter);
                        } else {
                            recordWinAdapter.addList(wanPlayListBeans.getData().getRecords());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // Reached with page already advanced, so the next load-more asks for the
                        // following page number.
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                // Failures finish the refresh animation, and a failed load-more is finished and
                // its page rolled back.
                refreshLayout.finishRefresh();
                // Only a load-more has a page above 1, so a failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                T.showShort(RecordWinActivity.this, wanPlayListBeans.getMsg());
            }
        }

        @Override
        public void onError(String throwable) {
            // Same handling as a failed response: with page 3 failing, page drops back to 2, so
            // the next load-more asks for 3 again.
            refreshLayout.finishRefresh();
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            }
            T.showShort(RecordWinActivity.this, throwable);
        }
    };
}
