/*
 * Shows a paged list of team members with pull-to-refresh and load-more. Both refresh callbacks
 * set the shared page counter and call getTeamList, which sends the counter to TeamOneUserPre. The
 * presenter answers through teamoneview, which replaces the adapter for page 1, appends rows for
 * later pages, or marks the end of data. The presenter is created, started and given the view
 * before autoRefresh fires the first request, and it is stopped in onDestroy.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
 * 团队列表: my direct team members, ten per page; a row opens NextFriendsActivity with its "userId".
 */
public class TeamPepActivity extends AppCompatActivity {
    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar top_s_title_toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_show_hind)
    RelativeLayout rl_show_hind;

    private TeamOneUserPre teamOneUserPre;
    private TeamPepAdapter teamPepAdapter;
    /**
     * One-based page number shared by requests and responses; load-more advances it before
     * sending, and a failure rolls it back by one, so a failed page 3 leaves it at 2 and the next
     * load-more asks for 3 again.
     */
    private int page = 1;

    TeamOneUserView teamoneview = new TeamOneUserView() {
        @Override
        public void onSuccess(TeamOneUserBean teamOneUserBean) {
            // A failed response rolls back the page counter unless it is already 1, and ends both
            // the refresh and the load-more animation, since either gesture could have sent the
            // request.
            if (!teamOneUserBean.isSuccess()) {
                if (page > 1) {
                    page = page - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                T.showShort(TeamPepActivity.this, teamOneUserBean.getMsg());
            } else if (page == 1) {
                rl_show_hind.setVisibility(teamOneUserBean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                teamPepAdapter = new TeamPepAdapter(TeamPepActivity.this, teamOneUserBean.getData(), "pep");
                recyclerView.setAdapter(teamPepAdapter);
                refreshLayout.finishRefresh();
            } else if (!teamOneUserBean.getData().isEmpty()) {
                // Covers a later page arriving while no adapter exists yet; that page then builds
                // the adapter instead of appending.
                if (teamPepAdapter == null) {
                    teamPepAdapter = new TeamPepAdapter(TeamPepActivity.this, teamOneUserBean.getData(), "pep");
                    recyclerView.setAdapter(teamPepAdapter);
                } else {
                    teamPepAdapter.addAllDatas(teamOneUserBean.getData());
                    teamPepAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
            } else {
                // An empty later page marks the end of data, so further load-more gestures stop
                // until a refresh calls resetNoMoreData.
                refreshLayout.setNoMoreData(true);
            }
        }

        @Override
        public void onError(String extraMsg) {
            if (page > 1) {
                page = page - 1;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            T.showShort(TeamPepActivity.this, extraMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_next_friends);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        teamOneUserPre = new TeamOneUserPre(this);
        teamOneUserPre.onCreate();
        teamOneUserPre.attachView(teamoneview);
        top_s_title_toolbar.setMainTitle("团队列表");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and clears any no-more-data state left by an
                // earlier empty page.
                page = 1;
                refreshLayout.resetNoMoreData();
                getTeamList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getTeamList();
            }
        });
        // Fires onRefresh above, so the first request goes out through the same path as a pull.
        refreshLayout.autoRefresh();
    }

    private void getTeamList() {
        Map<String, String> map = new HashMap<>();
        // pageNum is sent as the decimal text of the counter, for example "2" on the first
        // load-more.
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        teamOneUserPre.getMyTeamOneUserList(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter started in onCreate.
        teamOneUserPre.onStop();
        T.hind();
    }
}
