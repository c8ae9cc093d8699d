/*
 * Builds a shop home screen held as a lazily created singleton fragment: onCreateView binds the
 * views, creates five presenters each attached to an anonymous callback field, then starts a
 * refresh. A refresh sets page to 1 and requests the recommended list, shop categories, the
 * rc_pg_view goods, four banner slots with types 1 to 4, and bargain goods; load-more only
 * advances page and requests the next recommended page. Each callback fills its own list, banner
 * or images, and the type-3 and type-4 banner replies store the strings that onViewClicked later
 * parses as sku ids. The page field is shared by both listeners and the recommended callback,
 * which rolls it back on failure, and onDestroy clears the singleton and stops the presenters.
 */
package com.veltatec.projects.tycb.frament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.activity.NewGiftBagActivity;
import com.veltatec.projects.tycb.activity.SearchShopActivity;
import com.veltatec.projects.tycb.activity.ShopDetailsActivity;
import com.veltatec.projects.tycb.adapter.BargainAdapter;
import com.veltatec.projects.tycb.adapter.ClassifyAdapter;
import com.veltatec.projects.tycb.adapter.CommdityLevelAdapter;
import com.veltatec.projects.tycb.adapter.HomePageAdapter;
import com.veltatec.projects.tycb.bean.BannListBean;
import com.veltatec.projects.tycb.bean.BargainListBean;
import com.veltatec.projects.tycb.bean.HomeShopListBean;
import com.veltatec.projects.tycb.bean.HpmeShaopBean;
import com.veltatec.projects.tycb.bean.ShopClassBean;
import com.veltatec.projects.tycb.presenter.BannListPresenter;
import com.veltatec.projects.tycb.presenter.BargainShopPre;
import com.veltatec.projects.tycb.presenter.HomePagePre;
import com.veltatec.projects.tycb.presenter.HomeShopPrenester;
import com.veltatec.projects.tycb.presenter.ShopClassPrenter;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.GoToPageUtil;
import com.veltatec.projects.tycb.view.BannListView;
import com.veltatec.projects.tycb.view.BargainListView;
import com.veltatec.projects.tycb.view.HomePageListView;
import com.veltatec.projects.tycb.view.HomeShopView;
import com.veltatec.projects.tycb.view.ShopClassView;
import com.veltatec.projects.tycb.widget.GridSpacingItemDecoration;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends Fragment {

    /**
     * Shared instance; volatile so the double-checked locking in getInstance never hands out a
     * half-built object, and reset to null in onDestroy so the next call builds a new fragment.
     */
    private static volatile MessageFragment instance = null;

    /**
     * Checks once without a lock and again inside the class lock, so two threads racing on the
     * first call still create only one fragment.
     */
    public static MessageFragment getInstance() {
        if (instance == null) {
            synchronized (MessageFragment.class) {
                if (instance == null) {
                    instance = new MessageFragment();
                }
            }
        }
        return instance;
    }


    private View mRootView;
    RecyclerView rc_iocnsd;
    SmartRefreshLayout refreshLayout;
    private ShopClassPrenter classPrenter;
    RecyclerView rv_tuijian_view;
    RelativeLayout rl_serceaS_jdjhdfhf;
    RecyclerView rc_pg_view;
    XBanner xbanner;
    ImageView huodong_pic;
    ImageView iv_one_sss;
    ImageView iv_two_aaa;
    ImageView iv_three_ddjf;
    ImageView iv_four_p_a;
    RecyclerView rc_kj_vidddew;
    private HomeShopPrenester homeShopPrenester;
    private BannListPresenter bannListPresenter;
    /**
     * One-based page of the recommended list: set to 1 by refresh, incremented by load-more,
     * decremented when that load fails; homeShopView reads it to choose between replacing and
     * appending.
     */
    private int page;
    private CommdityLevelAdapter commdityLevelAdapter;
    private HomePagePre homePagePre;
    private BargainShopPre bargainShopPre;
    /**
     * The sku_id fields hold url strings from type-3 records 1 and 2 and the type-4 record 0; they
     * stay null until those banner replies arrive, which onViewClicked checks before parsing.
     */
    private String sku_id_two;
    private String sku_id_three;
    private String sku_id_four;
    private String sku_id_five;
    public Dialog mLoadingDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must come before initView, which dereferences the bound views at once; initView
        // in turn must precede ininDatas because the refresh listener calls the presenters it
        // creates.
        ButterKnife.bind(this, mRootView);
        mLoadingDialog = DialogHelper.getLoadingDialog(getActivity());
        WebView webView = new WebView(getActivity());
        int contentHeight = webView.getContentHeight();
        initView();
        ininDatas();
        return mRootView;
    }

    /**
     * Registers both listeners first, then autoRefresh, so the first load goes through the same
     * onRefresh path as a user pull.
     */
    private void ininDatas() {
        // 刷新表格
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes homeShopView replace the recommended adapter instead of
                // appending to it.
                page = 1;
                Map<String, String> map = new HashMap<>();
                // Only this request uses the keys page and page_size; every other request here
                // sends pageNum and pageSize.
                map.put("page", page + "");
                map.put("page_size", "10");
                homeShopPrenester.getHomeShopList(map);
                //店铺分类
                classPrenter.getShopClassDatas("1");
                Map<String, String> m = new HashMap<>();
                m.put("pageNum", page + "");
                m.put("pageSize", "3");
                homePagePre.getHomePageShopList(m);
                Map<String, String> mamm = new HashMap<>();
                mamm.put("pageNum", page + "");
                mamm.put("pageSize", "0");
                mamm.put("type", "1");
                // All four banner requests share one presenter and one callback, so bannListView
                // tells the replies apart by the type of their first record, not by the order in
                // which they arrive.
                bannListPresenter.getBannerList(mamm);

                Map<String, String> mamm2 = new HashMap<>();
                mamm2.put("pageNum", page + "");
                mamm2.put("pageSize", "1");
                mamm2.put("type", "2");
                bannListPresenter.getBannerList(mamm2);
                // three

                Map<String, String> mamm3 = new HashMap<>();
                mamm3.put("pageNum", page + "");
                mamm3.put("pageSize", "3");
                mamm3.put("type", "3");
                bannListPresenter.getBannerList(mamm3);

                // four
                Map<String, String> mamm24 = new HashMap<>();
                mamm24.put("pageNum", page + "");
                mamm24.put("pageSize", "2");
                mamm24.put("type", "4");
                bannListPresenter.getBannerList(mamm24);

                // bargainShop
                Map<String, String> mamm25 = new HashMap<>();
                mamm25.put("pageNum", page + "");
                mamm25.put("pageSize", "3");
                mamm25.put("orderType", "1");
                // For this refresh both bargainListView and the first-page branch of homeShopView
                // call finishRefresh.
                bargainShopPre.getShopListBargain(mamm25);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; if it fails, homeShopView decrements it, so the
                // next load-more asks for the same page again, e.g. page 3 fails, drops back to 2,
                // retry requests 3.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("page", page + "");
                map.put("page_size", "10");
                homeShopPrenester.getHomeShopList(map);
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * Every presenter is stopped here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this reset getInstance would keep returning the destroyed fragment.
        instance = null;
        classPrenter.onStop();
        homeShopPrenester.onStop();
        homePagePre.onStop();
        bannListPresenter.onStop();
        bargainShopPre.onStop();
        T.hind();
    }

    private void initView() {
        // Each presenter is built, started with onCreate, then given its callback; the callback
        // fields are initialised with the object, so they are already non-null here.
        classPrenter = new ShopClassPrenter(getActivity());
        classPrenter.onCreate();
        classPrenter.attachView(shopClassView);

        homeShopPrenester = new HomeShopPrenester(getActivity());
        homeShopPrenester.onCreate();
        homeShopPrenester.attachView(homeShopView);

        homePagePre = new HomePagePre(getActivity());
        homePagePre.onCreate();
        homePagePre.attachView(homepageView);

        bannListPresenter = new BannListPresenter(getActivity());
        bannListPresenter.onCreate();
        bannListPresenter.attachView(bannListView);

        bargainShopPre = new BargainShopPre(getActivity());
        bargainShopPre.onCreate();
        bargainShopPre.attachView(bargainListView);

        //图标容器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5, LinearLayoutManager.VERTICAL, false);
        // Five columns for the category icons filled by shopClassView.
        rc_iocnsd.setLayoutManager(gridLayoutManager);

        //热卖商品
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rc_pg_view.setLayoutManager(gridLayoutManager1);
        // 砍价商品
        rc_kj_vidddew.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //为你推荐
        rv_tuijian_view.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);

        rv_tuijian_view.setLayoutManager(gridLayoutManager2);

        rl_serceaS_jdjhdfhf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchShopActivity.class));
            }
        });

        // The cast to RecordsBean holds because only the type-1 banner reply passes its record
        // list to setBannerData; the image path is the fixed host prefix followed by getImgs().
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView iv = (ImageView) view;
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getActivity()).load("http://image.shop.example/" + ((BannListBean.DataBean.RecordsBean) model).getImgs()).into(iv);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Only urls that match Patterns.WEB_URL open in the web view; any other value just
                // shows a toast.
                if (Patterns.WEB_URL.matcher(((BannListBean.DataBean.RecordsBean) model).getUrl()).matches()) {
                    GoToPageUtil.toWebView(getActivity(), ((BannListBean.DataBean.RecordsBean) model).getUrl());
                } else {
                    T.showShort(getActivity(), "非法地址！");
                }
            }
        });
    }

    /**
     * On success with records, replaces the adapter of rc_kj_vidddew with a new BargainAdapter; an
     * empty list keeps the old adapter, and every success branch ends the refresh.
     */
    BargainListView bargainListView = new BargainListView() {
        @Override
        public void onSuccess(BargainListBean bargainListBean) {
            if (bargainListBean.isSuccess()) {
                if (bargainListBean.getData().getRecords().size() > 0) {
                    BargainAdapter bargainAdapter = new BargainAdapter(getActivity(), bargainListBean.getData().getRecords());
                    rc_kj_vidddew.setAdapter(bargainAdapter);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                refreshLayout.finishRefresh();
                T.showShort(getActivity(), bargainListBean.getMsg());
            }
        }

        @Override
        public void onError(String error) {

        }
    };
    final BannListView bannListView = new BannListView() {
        @Override
        public void onSuccess(BannListBean bannListBean) {
            // Replies with no records change nothing, and a first-record type other than 1 to 4 is
            // ignored.
            if (bannListBean.isSuccess()) {
                List<BannListBean.DataBean.RecordsBean> records = bannListBean.getData().getRecords();
                if (records.size() > 0) {
                    switch (records.get(0).getType()) {
                        case 1:
                            // Type 1 hands the whole list to the banner and starts auto play.
                            xbanner.setBannerData(bannListBean.getData().getRecords());
                            xbanner.startAutoPlay();
                            break;
                        case 2:
                            Glide.with(getActivity()).load("http://image.shop.example/" + bannListBean.getData().getRecords().get(0).getImgs()).into(huodong_pic);
                            break;
                        case 3:
                            // Record 0 only gets an image because a click on iv_one_sss opens a
                            // fixed activity; records 1 and 2 also store their url for
                            // onViewClicked.
                            Glide.with(getActivity()).load("http://image.shop.example/" + bannListBean.getData().getRecords().get(0).getImgs()).into(iv_one_sss);
                            // With 2 records, iv_two_aaa and sku_id_two are set while sku_id_three
                            // keeps whatever value it had before this reply.
                            if (records.size() >= 2) {
                                sku_id_two = bannListBean.getData().getRecords().get(1).getUrl();
                                Glide.with(getActivity()).load("http://image.shop.example/" + bannListBean.getData().getRecords().get(1).getImgs()).into(iv_two_aaa);
                            }
                            if (records.size() >= 3) {
                                sku_id_three = bannListBean.getData().getRecords().get(2).getUrl();
                                Glide.with(getActivity()).load("http://image.shop.example/" + bannListBean.getData().getRecords().get(2).getImgs()).into(iv_three_ddjf);
                            }
                            break;
                        case 4:
                            // Type 4 uses only record 0, for both the image and sku_id_four.
                            Glide.with(getActivity()).load("http://image.shop.example/" + bannListBean.getData().getRecords().get(0).getImgs()).into(iv_four_p_a);
                            sku_id_four = bannListBean.getData().getRecords().get(0).getUrl();
                            break;
                    }
                }
            } else {
                T.showShort(getActivity(), bannListBean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(getActivity(), error);
        }
    };
    HomePageListView homepageView = new HomePageListView() {
        @Override
        public void onSuccess(HpmeShaopBean hpmeShaopBean) {
            if (hpmeShaopBean.isSuccess()) {
                if (hpmeShaopBean.getData() != null) {
                    // Keeps at most the first two items in their order: 5 items give 2, 1 item
                    // gives 1, none gives an empty adapter.
                    List<HpmeShaopBean.DataBean> dddlList = hpmeShaopBean.getData();
                    List<HpmeShaopBean.DataBean> dddlList1 = new ArrayList<>();
                    // show at most the first two items
                    for (int i = 0; i < 2 && i < dddlList.size(); i++) {
                        dddlList1.add(dddlList.get(i));
                    }
                    HomePageAdapter homePageAdapter = new HomePageAdapter(getActivity(), dddlList1);
                    rc_pg_view.setAdapter(homePageAdapter);
                }
            } else {
                T.showShort(getActivity(), hpmeShaopBean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(getActivity(), error);
        }
    };
    //为你推荐
    HomeShopView homeShopView = new HomeShopView() {
        // Reply code 10000 takes the success branch; on page 1 the list replaces the adapter, and
        // on later pages it is appended with addDatas, or used to build the adapter if none exists
        // yet.
        @Override
        public void onSuccess(HomeShopListBean homeShopListBean) {
            if (homeShopListBean.getCode() == 10000) {
                if (1 == page) {
                    if (homeShopListBean.getData().getList().size() > 0) {
                        commdityLevelAdapter = new CommdityLevelAdapter(getActivity(), homeShopListBean.getData().getList());
                        rv_tuijian_view.setAdapter(commdityLevelAdapter);
                        refreshLayout.finishRefresh();
                    } else {
                        // An empty first page builds no new adapter, so any list from an earlier
                        // refresh stays shown.
                        rv_tuijian_view.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (!homeShopListBean.getData().getList().isEmpty()) {
                        if (commdityLevelAdapter == null) {
                            commdityLevelAdapter = new CommdityLevelAdapter(getActivity(), homeShopListBean.getData().getList());
                            rv_tuijian_view.setAdapter(commdityLevelAdapter);
                        } else {
                            commdityLevelAdapter.addDatas(homeShopListBean.getData().getList());
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page marks the list as having no more data; page keeps
                        // its incremented value.
                        refreshLayout.setNoMoreData(true);
                    }
                }
            } else {
                T.showShort(getActivity(), homeShopListBean.getMessage());
                // page above 1 means a load-more failed, so the page is rolled back and the
                // load-more state ended; otherwise the refresh is ended.
                if (page > 1) {
                    page--;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        }

        @Override
        public void onError(String error) {
            T.showShort(getActivity(), error);
            // Same rollback as a failed reply: load-more errors undo the increment, refresh errors
            // only end the refresh.
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
    };
    ShopClassView shopClassView = new ShopClassView() {
        @Override
        public void onSuccess(ShopClassBean shopClassBean) {
            // On code 10000 a fixed extra entry with its own name and image file is added to the
            // end of the server list, changing that list in place, before the adapter is built;
            // null data builds no adapter.
            if (shopClassBean.getCode() == 10000) {
                List<ShopClassBean.DataBean> datas = shopClassBean.getData();
                if (datas != null) {
                    ShopClassBean.DataBean dataBean = new ShopClassBean.DataBean();
                    dataBean.setCategory_name("茶链溯源");
                    dataBean.setImage("clsy.png");
                    datas.add(dataBean);
                    ClassifyAdapter classifyAdapter = new ClassifyAdapter(getActivity(), datas);
                    rc_iocnsd.setAdapter(classifyAdapter);
                }
            } else {
                T.showShort(getActivity(), shopClassBean.getMessage());
            }
        }

        @Override
        public void onError(String error) {

        }
    };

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

    /**
     * Called by the binding class's click listeners; the stored sku strings must be decimal
     * integers, since Integer.parseInt is applied to them, and a null one means that banner has
     * not loaded, so the click does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_one_sss: {
                getActivity().startActivity(new Intent(getActivity(), NewGiftBagActivity.class));
            }
            break;
            case R.id.iv_two_aaa: {
                if (sku_id_two == null) break;
                Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                intent.putExtra("sku_id", Integer.parseInt(sku_id_two));
                startActivity(intent);
            }
            break;
            case R.id.iv_three_ddjf: {
                if (sku_id_three == null) break;
                Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                intent.putExtra("sku_id", Integer.parseInt(sku_id_three));
                startActivity(intent);
            }
            break;
            case R.id.iv_four_p_a: {
                if (sku_id_four == null) break;
                Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                intent.putExtra("sku_id", Integer.parseInt(sku_id_four));
                startActivity(intent);
            }
            break;

            // These two ids post fixed values to MainActivity.liveData and leave their handling to
            // the observers there.
            case R.id.ll_more_shdrfg:
                MainActivity.liveData.postValue("110");
                break;
            case R.id.ll_bargain_aa:
                MainActivity.liveData.postValue("120");
                break;
        }
    }
}
