/*
 * Shows a banner carousel, a horizontal strip of categories and a ViewPager with one EventsFrament
 * page per category; a pull-to-refresh reloads both the categories and the banners. initData
 * starts a refresh whose listener clears the current categories and pages. It then asks PinGouPre
 * for the category list and BannListPresenter for the banners, and each reply arrives in
 * pingouview or bannListView and ends the refresh. The pager and the strip stay in step: a page
 * change scrolls and selects the strip item, and an index posted to the static mutableLiveDqqata
 * moves the pager, strip and selection together. getInstance hands out one shared instance, which
 * onDestroy forgets.
 */
package com.veltatec.projects.tycb.frament;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.PushMessageActivity;
import com.veltatec.projects.tycb.adapter.EventsAdapter;
import com.veltatec.projects.tycb.bean.BannListBean;
import com.veltatec.projects.tycb.bean.PinGouBean;
import com.veltatec.projects.tycb.presenter.BannListPresenter;
import com.veltatec.projects.tycb.presenter.PinGouPre;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.GoToPageUtil;
import com.veltatec.projects.tycb.view.BannListView;
import com.veltatec.projects.tycb.view.PinGouView;
import com.veltatec.projects.tycb.widget.CenterLayoutManager;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ContactsFragment extends Fragment {


    /**
     * Index of the category to show. It is null until initView creates it, and it is replaced each
     * time a view is built.
     */
    public static MutableLiveData<Integer> mutableLiveDqqata;
    RecyclerView rc_honese_v;
    SmartRefreshLayout refreshLayout1;
    ImageView iv_no_datas;
    ViewPager viewpsssager;
    XBanner xbanner;
    /**
     * Held by getInstance with double-checked locking. The volatile keyword publishes the fully
     * built object to other threads, and onDestroy resets it so the next call builds a new
     * fragment.
     */
    private static volatile ContactsFragment instance;
    private EventsAdapter couponAdapter;
    private PinGouPre pinGouPre;
    /**
     * Pager pages, one per category record in record order. The same list object is handed to
     * myViewPagerAdapter, so that adapter's cieanClassfly empties this list before a reload
     * appends new pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyViewPagerAdapter myViewPagerAdapter;
    private CoordinatorLayout.LayoutParams layoutParams;
    private BannListPresenter bannListPresenter;
    private Dialog mLoadingDialog;
    private View mRootView;

    PinGouView pingouview = new PinGouView() {
        @Override
        public void onSuccess(PinGouBean pinGouBean) {
            refreshLayout1.finishRefresh();
            // The no-data image appears in three cases: a failed result (with the server message),
            // null data, or an empty record list.
            if (pinGouBean.isSuccess()) {
                PinGouBean.DataBean data = pinGouBean.getData();
                if (data != null) {
                    List<PinGouBean.DataBean.RecordsBean> records = data.getRecords();
                    if (records.size() > 0) {
                        iv_no_datas.setVisibility(View.GONE);
                        couponAdapter = new EventsAdapter(getActivity(), records);
                        rc_honese_v.setAdapter(couponAdapter);
                        // A new pager adapter is built on each successful load. The loop appends
                        // one page per record, and because the refresh listener emptied
                        // fragmentList first, page i matches strip item i; for example, three
                        // records give pages 0 to 2.
                        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
                        for (int i = 0; i < records.size(); i++) {
                            fragmentList.add(new EventsFrament(records.get(i).getClassId()));
                        }
                        myViewPagerAdapter.setFragments(fragmentList);
                        viewpsssager.setAdapter(myViewPagerAdapter);
                    } else {
                        iv_no_datas.setVisibility(View.VISIBLE);
                        T.showShort(getActivity(), "暂无数据");
                    }
                } else {
                    iv_no_datas.setVisibility(View.VISIBLE);
                    T.showShort(getActivity(), "暂无数据");
                }
            } else {
                iv_no_datas.setVisibility(View.VISIBLE);
                T.showShort(getActivity(), pinGouBean.getMsg());
            }
        }

        @Override
        public void onError(String s) {
            // The refresh is ended on failure as well, so the header does not stay open.
            refreshLayout1.finishRefresh();
            iv_no_datas.setVisibility(View.VISIBLE);
            T.showShort(getActivity(), s);
        }
    };

    public ContactsFragment() {
    }

    public static ContactsFragment getInstance() {
        if (instance == null) {
            synchronized (ContactsFragment.class) {
                if (instance == null) {
                    instance = new ContactsFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        // Binding must come before initView and initData, which use every bound view.
        ButterKnife.bind(this, mRootView);
        mLoadingDialog = DialogHelper.getLoadingDialog(getActivity());
        initView();
        initData();
        return mRootView;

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
        // Each presenter is created, started with onCreate and given its view before any request;
        // onDestroy later calls onStop on both.
        pinGouPre = new PinGouPre(getActivity());
        pinGouPre.onCreate();
        pinGouPre.attachView(pingouview);
        CenterLayoutManager mLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rc_honese_v.setLayoutManager(mLayoutManager);
        viewpsssager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the strip in step with the pager; couponAdapter stays null until the first
                // category load succeeds, so selection is skipped before then.
                rc_honese_v.smoothScrollToPosition(i);
                if (couponAdapter != null) {
                    couponAdapter.setSelected(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        bannListPresenter = new BannListPresenter(getActivity());
        bannListPresenter.onCreate();
        bannListPresenter.attachView(bannListView);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Banner images are stretched to fill the banner area
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The record's image path is appended to a fixed image host prefix.
                Glide.with(getActivity())
                        .load("http://image.shop.example/" + ((BannListBean.DataBean.RecordsBean) model).getImgs())
                        .into(imageView);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Only a string that matches Android's web URL pattern opens the web page;
                // anything else is reported through T.showShort.
                Pattern PATTERN = Patterns.WEB_URL;
                if (PATTERN.matcher(((BannListBean.DataBean.RecordsBean) model).getUrl()).matches()) {
                    GoToPageUtil.toWebView(getActivity(), ((BannListBean.DataBean.RecordsBean) model).getUrl());
                } else {
                    T.showShort(getActivity(), "非法地址！");
                }
            }
        });
        mutableLiveDqqata = new MutableLiveData<>();
        mutableLiveDqqata.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // Example: posting 2 moves the pager to the third page with animation, scrolls the
                // strip to item 2 and marks it selected. couponAdapter must already exist, which
                // requires a successful category load.
                viewpsssager.setCurrentItem(s, true);
                rc_honese_v.smoothScrollToPosition(s);
                couponAdapter.setSelected(s);
            }
        });
    }


    @OnClick(R.id.rl_message_fdf)
    public void onViewClicked(View view) {
        // Only the message area is bound to this handler, and it opens PushMessageActivity.
        switch (view.getId()) {
            case R.id.rl_message_fdf:
                startActivity(new Intent(getActivity(), PushMessageActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        // Both presenters are stopped here, pairing with the onCreate calls in initView.
        pinGouPre.onStop();
        bannListPresenter.onStop();
        T.hind();
    }

    private void initData() {
        refreshLayout1.autoRefresh();
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the old pages and categories first keeps the reload from adding to the
                // previous set.
                if (myViewPagerAdapter != null) {
                    myViewPagerAdapter.cieanClassfly();
                }
                if (couponAdapter != null) {
                    couponAdapter.cleanDatas();
                }
                Map<String, String> map_coupon_clasT = new HashMap<>();
                map_coupon_clasT.put("pageNum", String.valueOf(1));
                // Page 1 with a page size of 1000 fetches the categories in a single request.
                map_coupon_clasT.put("pageSize", "1000");
                pinGouPre.getShopClassList(map_coupon_clasT);

                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(1));
                map.put("page_size", "0");
                map.put("type", "5");
                bannListPresenter.getBannerList(map);
            }
        });
    }

    BannListView bannListView = new BannListView() {
        @Override
        public void onSuccess(BannListBean bannListBean) {
            // Both replies end the same refresh, so whichever arrives first closes the header.
            refreshLayout1.finishRefresh();
            if (bannListBean.isSuccess()) {
                // Autoplay starts only when at least one banner comes back; an empty list leaves
                // the banner unchanged.
                if (bannListBean.getData().getRecords().size() > 0) {
                    xbanner.setBannerData(bannListBean.getData().getRecords());
                    xbanner.startAutoPlay();
                }
            } else {
                T.showShort(getActivity(), bannListBean.getMsg());
            }
        }

        @Override
        public void onError(String s) {
            refreshLayout1.finishRefresh();
            T.showShort(getActivity(), s);
        }
    };

    /**
     * Serves pages from a list it shares with its caller; getItem and getCount read that list
     * directly, so setFragments must be called before the pager asks for pages.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        void cieanClassfly() {
            // Only a non-empty list is cleared and the pager notified, so an already empty pager
            // is left untouched.
            if (fragments.size() > 0) {
                fragments.clear();
                notifyDataSetChanged();
            }
        }

        @Override
        public Parcelable saveState() {
            // Returning null stores no page state, so nothing from the old pages is kept in the
            // saved state.
            return null;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
