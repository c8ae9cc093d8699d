/*
 * Shows a discover screen with an auto-playing image banner above a tabbed pager of category
 * pages, both filled from the server on refresh. initView creates the two presenters and attaches
 * the bannListView and bargainView callbacks. initData installs the refresh listener, which clears
 * the pager and sends both requests. The category callback builds one BargainFrament per returned
 * record, wraps them in MyViewPagerAdapter and links the tabs to the pager, while the banner
 * callback hands its records to XBanner. Both callbacks end the refresh, and onDestroy stops the
 * presenters and clears the static instance.
 */
package com.veltatec.projects.tycb.frament;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.BannListBean;
import com.veltatec.projects.tycb.bean.BargainDataBean;
import com.veltatec.projects.tycb.presenter.BannListPresenter;
import com.veltatec.projects.tycb.presenter.BarginListPre;
import com.veltatec.projects.tycb.utils.GoToPageUtil;
import com.veltatec.projects.tycb.view.BannListView;
import com.veltatec.projects.tycb.view.BargainView;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoverFragment extends Fragment {
    /**
     * Single shared instance handed out by getInstance. It is volatile so the double-checked lock
     * there sees a fully built fragment, and onDestroy resets it so the next call builds a new
     * one.
     */
    private static volatile DiscoverFragment instance = null;
    @BindView(R.id.viewdddpsssager)
    ViewPager viewdddpsssager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.refreshLayout1)
    SmartRefreshLayout refreshLayout1;


    /**
     * Shared with viewPagerAdapter, which holds this same list, so cleanView empties it and the
     * next category result refills it.
     */
    private List<Fragment> listFrament = new ArrayList<>();  //声明Fragment列表对象
    private MyViewPagerAdapter viewPagerAdapter;

    /**
     * The unlocked check skips the lock once an instance exists, and the second check inside the
     * lock stops two threads from each creating one.
     */
    public static DiscoverFragment getInstance() {
        if (instance == null) {
            synchronized (DiscoverFragment.class) {
                if (instance == null) {
                    instance = new DiscoverFragment();
                }
            }
        }
        return instance;
    }

    private BannListPresenter bannListPresenter;

    private BarginListPre barginListPre;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding comes first because initView and initData use the bound views. initView comes
        // before initData because the refresh listener calls the presenters that initView creates.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        refreshLayout1.autoRefresh();
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Null before the first category result. Otherwise this empties the fragment and
                // title lists, so the reply rebuilds the tabs without duplicating pages.
                if (viewPagerAdapter != null) {
                    viewPagerAdapter.cleanView();
                }
                Map<String, String> map = new HashMap<>();
                map.put("page", "1");
                map.put("page_size", "0");
                map.put("type", "6");
                bannListPresenter.getBannerList(map);
                // Each reply calls finishRefresh, so the spinner stops on whichever of the two
                // replies arrives first.
                Map<String, String> map1 = new HashMap<>();
                map1.put("page", "1");
                map1.put("page_size", "0");
                barginListPre.getShopCXlassFlyList(map1);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    public void onPause() {
        super.onPause();
        T.hind();
    }

    private void initView() {
        refreshLayout1.closeHeaderOrFooter();
        barginListPre = new BarginListPre(getActivity());
        barginListPre.onCreate();
        barginListPre.attachView(bargainView);
        tablayout.setSelectedTabIndicator(0);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewdddpsssager.setCurrentItem(tab.getPosition());
                // Tabs get custom views only after setupWithViewPager in bargainView, so events
                // fired before that find none and are skipped.
                if (tab.getCustomView() != null) {
                    TextView tab_textView = tab.getCustomView().findViewById(R.id.choose_icon_tab_tv);
                    tab_textView.setBackground(getActivity().getResources().getDrawable(R.drawable.tab_item_shap));
                    tab_textView.setTextColor(getActivity().getResources().getColor(R.color.write));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tab_textView = tab.getCustomView().findViewById(R.id.choose_icon_tab_tv);
                    tab_textView.setBackground(null);
                    tab_textView.setTextColor(getActivity().getResources().getColor(R.color.black_2c));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        bannListPresenter = new BannListPresenter(getActivity());
        bannListPresenter.onCreate();
        bannListPresenter.attachView(bannListView);
        // Each banner page is an ImageView stretched with FIT_XY. The model is a RecordsBean from
        // setBannerData, and its image path is appended to a fixed base address before Glide loads
        // it.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView iv = (ImageView) view;
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                BannListBean.DataBean.RecordsBean recordsBean = (BannListBean.DataBean.RecordsBean) model;
                Glide.with(getActivity()).load("http://images.example/" + recordsBean.getImgs()).into(iv);
            }
        });
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Only URLs matching Android's WEB_URL pattern open in the web view; anything else
                // shows a toast instead.
                Pattern p = Patterns.WEB_URL;
                Matcher m = p.matcher(((BannListBean.DataBean.RecordsBean) model).getUrl());
                if (m.matches()) {
                    GoToPageUtil.toWebView(getActivity(), ((BannListBean.DataBean.RecordsBean) model).getUrl());
                } else {
                    T.showShort(getActivity(), "非法地址！");
                }
            }
        });
    }

    /**
     * 分类
     */
    BargainView bargainView = new BargainView() {
        // The refresh ends first, so the spinner stops on every reply. A failed reply shows its
        // message and leaves the current tabs in place.
        @Override
        public void onSuccess(BargainDataBean bargainBean) {
            refreshLayout1.finishRefresh();
            if (bargainBean.isSuccess()) {
                List<BargainDataBean.DataBean.RecordsBean> records = bargainBean.getData().getRecords();
                if (records.size() > 0) {
                    // Fragment i is built from record i, so pager positions line up with the
                    // titles the adapter reads from the same records list.
                    for (int i = 0; i < records.size(); i++) {
                        listFrament.add(new BargainFrament(records.get(i).getClassId()));
                    }
                    // Five or more categories make the tabs scroll. Four or fewer share the bar's
                    // width in fixed mode.
                    if (records.size() > 4) {
                        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tablayout.setTabMode(TabLayout.MODE_FIXED);
                    }

                    viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), records, listFrament);
                    viewdddpsssager.setAdapter(viewPagerAdapter);
                    tablayout.setupWithViewPager(viewdddpsssager);
                    // setupWithViewPager recreates the tabs from the adapter, so the custom views
                    // must be set after it, one per page.
                    for (int i = 0; i < tablayout.getTabCount(); i++) {//设置tab列表
                        TabLayout.Tab tab = tablayout.getTabAt(i);
                        if (tab != null) {
                            tab.setCustomView(viewPagerAdapter.getTabView(i));
                        }
                    }
                }
            } else {
                T.showShort(getActivity(), bargainBean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            refreshLayout1.finishRefresh();
            T.showShort(getActivity(), error);
        }
    };

    /**
     * 广告设置
     */
    BannListView bannListView = new BannListView() {
        // Shows the records and starts auto-play. An empty list leaves whatever banner data was
        // set before.
        @Override
        public void onSuccess(BannListBean bannListBean) {
            refreshLayout1.finishRefresh();
            if (bannListBean.isSuccess()) {
                if (bannListBean.getData().getRecords().size() > 0) {
                    mXBanner.setBannerData(bannListBean.getData().getRecords());
                    mXBanner.startAutoPlay();
                }
            } else {
                T.showShort(getActivity(), bannListBean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            refreshLayout1.finishRefresh();
            T.showShort(getActivity(), error);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        // Both the banner and the category presenters are stopped here.
        bannListPresenter.onStop();
        barginListPre.onStop();
        T.hind();
    }

    /**
     * Pager over two parallel lists: fragments[i] is page i and titles[i] names its tab. Both
     * lists are the ones the fragment passed in.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        private List<BargainDataBean.DataBean.RecordsBean> titles;
        private List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, List<BargainDataBean.DataBean.RecordsBean> titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
            this.notifyDataSetChanged();
        }

        public void cleanView() {
            fragments.clear();
            titles.clear();
            this.notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each page fragment with its item id. Using the fragment's
            // identity hash instead of the position means a newly built fragment at an old
            // position gets a new tag, rather than the fragment cached under the old one.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getClassName();
        }

        @Override
        public int getCount() {
            // The count comes from fragments, so titles must be at least as long for getPageTitle
            // and getTabView.
            return fragments.size();
        }

        /**
         * Position 0 gets the selected styling here because the first tab is already selected
         * before its custom view exists, so onTabSelected never styled it.
         */
        public View getTabView(int position) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.group_item, null);
            TextView tv = v.findViewById(R.id.choose_icon_tab_tv);
            tv.setText(titles.get(position).getClassName());
            if (position == 0) {
                tv.setBackground(getActivity().getResources().getDrawable(R.drawable.tab_item_shap));
                tv.setTextColor(getActivity().getResources().getColor(R.color.write));
            }
            return v;

        }
    }

}
