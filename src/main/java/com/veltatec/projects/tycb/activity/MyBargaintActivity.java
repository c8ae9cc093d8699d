/*
 * Shows the user's bargains as four swipeable tabs, one MyBargaintFrament per title, under a
 * toolbar whose left button closes the screen. initView fills the fragment and title lists in step
 * from the title array, hands them to FragmentAdapter on the ViewPager, links the TabLayout to the
 * pager so tab labels come from getPageTitle, and selects the first tab.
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
import com.veltatec.projects.tycb.frament.MyBargaintFrament;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

import java.util.ArrayList;
import java.util.List;

public class MyBargaintActivity extends AppCompatActivity {

    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;

    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.tab_layout)
    TabLayout tab_lay_out;

    /**
     * Each entry yields both a tab label and a fragment built with that same text, so adding an
     * entry adds a page.
     */
    private String title[] = {"全部", "砍价中", "待发货", "已完成"};

    private List<MyBargaintFrament> fragmentList;

    private List<String> mTitles;
    private FragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_my_bargaint);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        topicsHeadToolbar.setMainTitle("我的砍价");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tab_lay_out.setTabIndicatorFullWidth(false);
        fragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        // Both lists are filled in the same loop, so index i of the titles matches index i of the
        // fragments.
        for (int i = 0; i < title.length; i++) {
            mTitles.add(title[i]);
            fragmentList.add(new MyBargaintFrament(title[i]));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        pager.setAdapter(fragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so it must follow
        // setAdapter, and getTabAt is only valid after it.
        tab_lay_out.setupWithViewPager(pager);
        tab_lay_out.getTabAt(0).select();
    }

    /**
     * Serves the prebuilt fragments and titles by position; FragmentPagerAdapter asks getItem only
     * for pages it has not already added to the fragment manager.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<MyBargaintFrament> mFragmentList;
        private List<String> mTitle;

        public FragmentAdapter(FragmentManager fm, List<MyBargaintFrament> mFragmentList, List<String> mTitle) {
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
            // The page count follows the fragment list, so the title list must be at least as long
            // for getPageTitle to succeed.
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }
}
