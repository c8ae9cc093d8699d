/*
 * Shows four lottery tabs (daily, monthly, quarterly and yearly) in a ViewPager linked to a
 * TabLayout, with one IntegralDrawFrament built from each tab's title. The toolbar closes the
 * screen from its left item and opens RecordWinActivity from its right one. The title array drives
 * both the tab labels and the fragments, so its length sets the page count.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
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
import com.veltatec.projects.tycb.frament.IntegralDrawFrament;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

import java.util.ArrayList;
import java.util.List;

/*
* 积分摇奖
* */
public class IntegralDrawActivity extends AppCompatActivity {
    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;

    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.tab_layout)
    TabLayout tab_lay_out;
    private FragmentAdapter fragmentAdapter;
    private List<IntegralDrawFrament> fragmentList;
    private List<String> mTitles;
    /**
     * The order here is the tab order, and each added entry adds a page with its own fragment.
     */
    private String[] title={"每日摇奖","月度摇奖","季度摇奖","年度摇奖"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView builds the pages anew, so an earlier instance's fragments are not restored
        // under them.
        super.onCreate(null);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        //沉浸模式
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_integral_draw);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topicsHeadToolbar.setMainTitle("积分摇奖");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topicsHeadToolbar.setRightTitleDrawable(R.mipmap.record_ass);
        topicsHeadToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralDrawActivity.this,RecordWinActivity.class));
            }
        });
        // The indicator is drawn under the tab text width only, not the full tab.
        tab_lay_out.setTabIndicatorFullWidth(false);
        fragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        // Both lists are filled in the same loop, so index i refers to the same tab in each; the
        // adapter depends on that.
        for(int i=0;i<title.length;i++){
            mTitles.add(title[i]);
            fragmentList.add(new IntegralDrawFrament(title[i]));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        pager.setAdapter(fragmentAdapter);
        // setupWithViewPager builds the tabs from getPageTitle, so the tab text comes from
        // mTitles.
        tab_lay_out.setupWithViewPager(pager);
        // getTabAt(0) is non-null here because title has four entries.
        tab_lay_out.getTabAt(0).select();
    }

    /**
     * Serves prebuilt fragments rather than creating them in getItem. getCount reads the fragment
     * list while getPageTitle reads the title list, so the two must be the same length.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<IntegralDrawFrament> mFragmentList;
        private List<String> mTitle;

        public FragmentAdapter(FragmentManager fm, List<IntegralDrawFrament> fgList, List<String> mTitle) {
            super(fm);
            this.mFragmentList = fgList;
            this.mTitle = mTitle;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }
}
