/*
 * Shows a tabbed pager of order lists. onCreate sets up the status bar, inflates the layout,
 * registers the activity with TActivityManager and binds the views. It then gives the pager an
 * adapter whose page count and titles come from the title array, and links the tab layout to that
 * pager.
 */
package com.veltatec.projects.tycb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.frament.SpellOrderFrament;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;

/**
 * 我的拼购: five order tabs, each a SpellOrderFrament for order type "0" to "4".
 */
public class SpellPurchaseOrderActivity extends AppCompatActivity {

    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;

    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.tab_layout)
    TabLayout tab_lay_out;

    /**
     * The index in this array is the page position, and getItem passes that position to the
     * fragment as a string, so adding or reordering titles changes which order type a tab
     * requests.
     */
    private String title[] = {"全部", "拼购中", "已拼中", "未拼中", "已完成"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_my_bargaint);
        TActivityManager.getInstance().addActivity(this);
        // Must follow setContentView, because binding searches the inflated layout; the fields
        // used below are null before this call.
        ButterKnife.bind(this);
        topicsHeadToolbar.setMainTitle("我的拼购");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tab_lay_out.setTabIndicatorFullWidth(false);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment for the position already
                // exists in the fragment manager, so swiping back does not build a new fragment.
                return new SpellOrderFrament(String.valueOf(position));
            }

            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        tab_lay_out.setupWithViewPager(pager);
    }
}
