/*
 * Shows the user's orders as five swipeable tabs, each a BusinessCircleFrament built with its
 * title, and opens on the tab named by the "type" Intent extra. initView reads that extra, sets up
 * the toolbar, fills the fragment and title lists in step, attaches FragmentAdapter to the
 * ViewPager and links the TabLayout before choosing the starting tab.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.frament.BusinessCircleFrament;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends AppCompatActivity {

    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;

    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.tab_layout)
    TabLayout tab_lay_out;

    private String[] title = {"全部", "待付款", "待发货", "待收货","已完成" };
    /**
     * Holds the "type" extra as text; "0" to "4" pick a tab, and any other text leaves the tab
     * that setupWithViewPager selected.
     */
    private String  type;

    private List<BusinessCircleFrament> fragmentList;

    private List<String> mTitles;
    private FragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_my_order);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        if (getIntent() !=null){
            type = getIntent().getStringExtra("type");
        }
        topicsHeadToolbar.setMainTitle("我的订单");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tab_lay_out.setTabIndicatorFullWidth(false);
        fragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        // Titles and fragments are added in the same loop, so tab i always shows fragment i.
        for (int i = 0; i < title.length; i++) {
            mTitles.add(title[i]);
            fragmentList.add(new BusinessCircleFrament(title[i]));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        pager.setAdapter(fragmentAdapter);
        tab_lay_out.setupWithViewPager(pager);
        // Tabs exist only after setupWithViewPager, so selection comes after it. For example, type
        // "3" selects index 3, "待收货", while "7" matches no case and nothing is selected
        // explicitly.
        switch (type){
            case  "0":
                tab_lay_out.getTabAt(0).select();
                break;
            case "1":
                tab_lay_out.getTabAt(1).select();
                break;
            case  "2":
                tab_lay_out.getTabAt(2).select();
                break;
            case "3":
                tab_lay_out.getTabAt(3).select();
                break;
            case "4":
                tab_lay_out.getTabAt(4).select();
                break;
            default:
        }

    }

    /**
     * Serves the prebuilt fragments by position and supplies the tab labels; FragmentPagerAdapter
     * asks getItem only for pages it has not already added.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<BusinessCircleFrament> mFragmentList;
        private List<String> mTitle;

        public FragmentAdapter(FragmentManager fm, List<BusinessCircleFrament> mFragmentList, List<String> mTitle) {
            super(fm);
            this.mFragmentList = mFragmentList;
            this.mTitle = mTitle;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list; the title list is built alongside it, so
            // both have five entries.
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }
}
