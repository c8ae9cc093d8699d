/*
 * Shows one category's bargain list page by page in a RecyclerView inside a SmartRefreshLayout,
 * with a placeholder when the first page is empty. The constructor keeps classId; onCreateView
 * binds views, initView creates the presenter and attaches bargainListView, and initData requests
 * page 1 and sets up the header and load-more. page is state shared by both paths: load-more
 * raises it before asking for the next ten records, and bargainListView reads it to choose between
 * replacing and appending and lowers it again when a later page fails.
 */
package com.veltatec.projects.tycb.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.veltatec.projects.tycb.adapter.BargainAdapter;
import com.veltatec.projects.tycb.bean.BargainListBean;
import com.veltatec.projects.tycb.presenter.BargainShopPre;
import com.veltatec.projects.tycb.view.BargainListView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class BargainFrament extends Fragment {
    @BindView(R.id.refres_hLa_yout)
    SmartRefreshLayout refres_hLa_yout;
    @BindView(R.id.recy_cled_rview)
    RecyclerView recy_cled_rview;
    @BindView(R.id.rl_show_hind)
    RelativeLayout rl_show_hind;
    private BargainShopPre bargainShopPre;
    private String classId;
    /**
     * Number of the page last requested, starting at 1; the callbacks assume it still matches the
     * request being answered.
     */
    private int page;
    private BargainAdapter bargainAdapter;

    /**
     * classId is sent with every request under the key "classId".
     */
    public BargainFrament(String classId){
        this.classId=classId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_frament, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bargainShopPre is set in initView, so this expects onCreateView to have run.
        bargainShopPre.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();
        T.hind();
    }

    @Override
    public void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        T.hind();
    }

    private void initView() {
        // The pull-to-refresh gesture is switched off; further pages come from load-more.
        refres_hLa_yout.setEnableRefresh(false);
        bargainShopPre = new BargainShopPre(getActivity());
        bargainShopPre.onCreate();
        // Attached before initData sends page 1, since onCreateView calls initView first.
        bargainShopPre.attachView(bargainListView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recy_cled_rview.setLayoutManager(linearLayoutManager);
    }

    BargainListView bargainListView=new BargainListView() {
        @Override
        public void onSuccess(BargainListBean bean) {
            if (bean.isSuccess()){
                // Page 1 replaces the adapter with a new one. Later pages append to the existing
                // adapter, or create it when page 1 did not come back non-empty.
                if (page == 1) {
                    // A non-empty page 1 hides the placeholder and installs a new adapter in place
                    // of any earlier one; an empty page 1 shows the placeholder, while the old
                    // adapter, if any, was already emptied by getShopList.
                    if (bean.getData().getRecords().size() > 0) {
                        rl_show_hind.setVisibility(View.GONE);
                        bargainAdapter=new BargainAdapter(getActivity(),bean.getData().getRecords());
                        recy_cled_rview.setAdapter(bargainAdapter);
                        refres_hLa_yout.finishRefresh();
                    } else {
                        rl_show_hind.setVisibility(View.VISIBLE);
                        refres_hLa_yout.finishRefresh();
                    }
                } else {
                    if (!bean.getData().getRecords().isEmpty()) {
                        if (bargainAdapter == null) {
                            bargainAdapter=new BargainAdapter(getActivity(),bean.getData().getRecords());
                            recy_cled_rview.setAdapter(bargainAdapter);
                        } else {
                            bargainAdapter.addList(bean.getData().getRecords());
                        }
                        refres_hLa_yout.finishLoadMore();
                    } else {
                        // An empty later page marks no more data and page keeps its number; for
                        // example after three full pages, an empty page 4 leaves page at 4.
                        refres_hLa_yout.setNoMoreData(true);
                    }
                }
            }else {
                // On an unsuccessful reply a later page is stepped back so the next load-more asks
                // for it again: a failed page 3 sets page to 2, and the next load-more requests 3.
                if (page == 1) {
                    refres_hLa_yout.finishRefresh();
                } else {
                    page--;
                    refres_hLa_yout.finishLoadMore();
                }
                T.showShort(getActivity(),bean.getMsg());
            }
        }

        @Override
        public void onError(String s) {
            // A failed page 1 shows the empty placeholder; a failed later page stops the load-more
            // footer and steps the page back.
            if (page == 1) {
                rl_show_hind.setVisibility(View.VISIBLE);
                refres_hLa_yout.finishRefresh();
            } else {
                page--;
                refres_hLa_yout.finishLoadMore();
            }
            T.showShort(getActivity(),s);
        }
    };

    private void initData() {
        // page starts at 1 so the first reply replaces the list.
        page=1;
        getShopList(page);
        ClassicsHeader classicsHeader=new ClassicsHeader(getActivity());
        classicsHeader.setTextSizeTitle(15);
        refres_hLa_yout.setRefreshHeader(classicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.serceasd_color).
                setAccentColorId(R.color.item_color_bg));
        // With auto load-more on, reaching the end of the list fires the load-more listener below.
        refres_hLa_yout.setEnableAutoLoadMore(true);
        refres_hLa_yout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        refres_hLa_yout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and stepped back if the load fails.
                page++;
                getShopList(page);
            }
        });
        refres_hLa_yout.autoRefresh();
    }

    /**
     * Sends pageNum as i, pageSize fixed at 10 and the category's classId, all as strings; i = 3
     * sends "3" and "10". For i = 1 with an existing adapter it first empties the list and,
     * through resetNoMoreData, lets load-more run again after an earlier empty page.
     */
    private void getShopList(int i) {
        if (bargainAdapter!=null && i == 1) {//当上下拉刷新重新请求网络时.重新清空数据源防止重复加载数据
            refres_hLa_yout.resetNoMoreData();
            bargainAdapter.getListData().clear();
            bargainAdapter.notifyDataSetChanged();
            rl_show_hind.setVisibility(View.GONE);
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", i+"");
        map.put("pageSize", "10");
        map.put("classId", classId);
        bargainShopPre.getShopListBargain(map);
    }
}
