/*
 * Lists the subordinate friends of the user whose id arrives in the "userId" extra, ten per page,
 * with pull-to-refresh and load-more. Refresh resets page to 1 and load-more increments it, and
 * both build the request through getMessageBuy for the TeamOneUserPre. The shared page field also
 * tells the callback how to apply a result. For page 1 it creates a fresh TeamPepAdapter or shows
 * the empty-state layout; for later pages it appends to the existing adapter. The presenter must
 * be created and attached in initView before initData triggers any refresh.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.veltatec.projects.tycb.adapter.TeamPepAdapter;
import com.veltatec.projects.tycb.bean.TeamOneUserBean;
import com.veltatec.projects.tycb.presenter.TeamOneUserPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.TeamOneUserView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的下级好友
 */
public class NextFriendsActivity extends AppCompatActivity {


    private TeamOneUserPre teamOneUserPre;
    TopicsHeadToolbar top_s_title_toolbar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rl_show_hind;

    private TeamPepAdapter teamPepAdapter;
    /**
     * Only true on the first initData call, so the guarded autoRefresh runs once per activity
     * instance.
     */
    private boolean isFirst = true;
    /**
     * Shared by the listeners and the callback. The callback reads it when the reply comes back,
     * so its value at that moment decides between rebuilding the list and appending.
     */
    private int page = 1;
    /**
     * Passed unchanged to every TeamPepAdapter created here.
     */
    private String type = "next";
    private String userId;

    /**
     * 下级好友列表回调
     */
    TeamOneUserView teamoneview = new TeamOneUserView() {

        @Override
        public void onSuccess(TeamOneUserBean teamOneUserBean) {
            if (teamOneUserBean.isSuccess()) {
                // A new adapter is built only for page 1, and only when that page has items. If
                // the first page is empty, no adapter exists and the empty-state layout is shown
                // instead.
                if (page == 1) {

                    if (teamOneUserBean.getData().size() > 0) {
                        teamPepAdapter = new TeamPepAdapter(NextFriendsActivity.this, teamOneUserBean.getData(), type);
                        recyclerView.setAdapter(teamPepAdapter);
                        rl_show_hind.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                    } else {
                        rl_show_hind.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }

                } else {

                    // Later pages append to the adapter created by an earlier page-1 result, or
                    // create it if no page-1 result did. An empty page marks the list as complete:
                    // for example, if pages 1 to 3 returned 10, 10 and 3 rows and page 4 comes
                    // back empty, load-more stops.
                    if (!teamOneUserBean.getData().isEmpty()) {
                        if (teamPepAdapter == null) {
                            teamPepAdapter = new TeamPepAdapter(NextFriendsActivity.this, teamOneUserBean.getData(), type);
                            recyclerView.setAdapter(teamPepAdapter);
                        } else {
                            teamPepAdapter.addAllDatas(teamOneUserBean.getData());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                if (page > 1) {
                    page = page - 1;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                T.showShort(NextFriendsActivity.this, teamOneUserBean.getMsg());
            }
        }

        @Override
        public void onError(String extraMsg) {

            if (page > 1) {
                page = page - 1;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
            T.showShort(NextFriendsActivity.this, extraMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //浅色模式
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_next_friends);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        teamOneUserPre.onStop();
        T.hind();
    }


    private void initView() {

        // Null if the extra is absent; it is then put into the request map as it is.
        userId = getIntent().getStringExtra("userId");
        teamOneUserPre = new TeamOneUserPre(this);
        teamOneUserPre.onCreate();
        teamOneUserPre.attachView(teamoneview);
        top_s_title_toolbar.setMainTitle("下级好友");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextFriendsActivity.this.finish();
            }
        });
        // Vertical and not reversed, so page rows appear top to bottom in the order received.
        recyclerView.setLayoutManager(new LinearLayoutManager(NextFriendsActivity.this, OrientationHelper.VERTICAL, false));

    }


    private void initData() {
        if (isFirst) {
            isFirst = false;
            refreshLayout.autoRefresh();
        }

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(classicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.serceasd_color)
                .setAccentColorId(R.color.item_color_bg));
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes getMessageBuy clear the old rows, and makes the callback
                // replace the adapter.
                page = 1;
                getMessageBuy(page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, the next load-more requests page
                // 3.
                page = page + 1;
                getMessageBuy(page);
            }
        });

        refreshLayout.autoRefresh();

    }


    /**
     * 分页获取下级好友
     */
    private void getMessageBuy(int page) {

        // Old rows are cleared only if an adapter already exists. The no-more-data flag is reset
        // so load-more works again after a refresh, and the empty-state layout is hidden before
        // the new page arrives.
        if (teamPepAdapter != null) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                teamPepAdapter.cleanDatas();
                teamPepAdapter.notifyDataSetChanged();
                rl_show_hind.setVisibility(View.GONE);

            }
        }

        Map<String, String> map = new HashMap<>();
        // Page numbers start at 1, the value page starts with and is reset to.
        map.put("pageNum", String.valueOf(page));//当前页码
        map.put("pageSize", "10");//	每页数量
        map.put("userId", userId);//用户id
        teamOneUserPre.getZhiDingUserXiaOne(map);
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
}
