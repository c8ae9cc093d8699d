/*
 * Hosts four bottom-navigation tabs and starts a version check on launch. onCreate sets up the
 * update presenter, the navigation view and the four tab fragments in that order, then sends the
 * app version to the presenter; the upDataServision callback opens a VersionUpdateDlg for codes
 * 11113 or 11114 when data is present. Tab switching goes through setFragmentPosition, which hides
 * the last shown fragment and shows the chosen one, adding it if needed, and records it in
 * lastIndex. The static liveData lets other code pick a tab by posting "110", "120" or "150".
 */
package com.veltatec.projects.tycb.activity;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.VersionUpdateBean;
import com.veltatec.projects.tycb.frament.AccountFragment;
import com.veltatec.projects.tycb.frament.ContactsFragment;
import com.veltatec.projects.tycb.frament.DiscoverFragment;
import com.veltatec.projects.tycb.frament.MessageFragment;
import com.veltatec.projects.tycb.presenter.UpDataSersionPresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.updataversion.VersionUpdateDlg;
import com.veltatec.projects.tycb.utils.BottomNavigationViewHelper;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.SystemUtils;
import com.veltatec.projects.tycb.view.UpDataServision;
import com.veltatec.projects.tycb.widget.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity {

    private BottomNavigationView mBottomNavigationView;

    /**
     * Index into mFragments of the fragment now shown; it starts at 0, so the first call hides
     * fragment 0 and then shows it.
     */
    private int lastIndex;

    /**
     * Replaced on each onCreate; because observe ties the observer to this activity's lifecycle,
     * values are handled only while this instance is active.
     */
    public static MutableLiveData<String> liveData;
    /**
     * List order matches the positions used by the navigation listener: 0 message, 1 contacts, 2
     * discover, 3 account.
     */
    List<Fragment> mFragments;
    private  UpDataSersionPresenter upDataSersionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData builds the tabs anew, so an earlier instance's fragments are not restored
        // under them.
        super.onCreate(null);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_main);
        TActivityManager.getInstance().addActivity(this);
        initView();
        // The navigation listener is installed before initData, which then shows tab 0 directly
        // without selecting a menu item.
        initBottomNavigation();
        initData();
        String version = SystemUtils.getAppVersionName(MainActivity.this);
        // The presenter used inside updateApp was created in initView above; "1" is passed as
        // terType.
        updateApp("1", version);
        liveData = new MutableLiveData<>();

        liveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // "110" selects menu item 1, "120" item 2 and "150" item 0; selecting an item
                // fires the navigation listener, which switches the fragment. Any other string
                // does nothing.
                switch (s){
                    case "110":
                        mBottomNavigationView.setSelectedItemId(mBottomNavigationView.getMenu().getItem(1).getItemId());
                        break;
                    case "120":
                        mBottomNavigationView.setSelectedItemId(mBottomNavigationView.getMenu().getItem(2).getItemId());
                        break;
                    case "150":
                        mBottomNavigationView.setSelectedItemId(mBottomNavigationView.getMenu().getItem(0).getItemId());
                        break;
                }
            }
        });
    }

    /**
     * 版本更新
     */
    private void updateApp(String terType, String version) {
        Map<String, String> map = new HashMap<>();
        map.put("versionCode", version);
        map.put("terType", terType);
        upDataSersionPresenter.getUpDataVersion(map);
    }
    /**
     * 版本更新
     */
    UpDataServision upDataServision = new UpDataServision() {
        @Override
        public void onSuccess(VersionUpdateBean loginBean) {
            // Both codes open the same dialog, and only when data is present; any other code shows
            // nothing.
            if (loginBean.getCode() == 11113) {
                if (loginBean.getData() != null) {
                    VersionUpdateDlg versionUpdateDlg = new VersionUpdateDlg(loginBean);
                    versionUpdateDlg.showDialog(MainActivity.this);
                }
            } else if (loginBean.getCode() == 11114) {
                if (loginBean.getData() != null) {
                    VersionUpdateDlg versionUpdateDlg = new VersionUpdateDlg(loginBean);
                    versionUpdateDlg.showDialog(MainActivity.this);
                }
            }
        }

        @Override
        public void onError(String msg) {
            T.showShort(MainActivity.this, msg);

        }
    };


    public  void initView() {
        upDataSersionPresenter = new UpDataSersionPresenter(this);
        upDataSersionPresenter.onCreate();
        upDataSersionPresenter.attachView(upDataServision);
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new MessageFragment());
        mFragments.add(new ContactsFragment());
        mFragments.add(new DiscoverFragment());
        mFragments.add(new AccountFragment());
        setFragmentPosition(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        upDataSersionPresenter.onStop();
        T.hind();
    }

    public void initBottomNavigation() {
        mBottomNavigationView =  findViewById(R.id.bv_bottomNavigation);

        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);

        // A null tint list keeps the icons in their own colours instead of tinting them.
        mBottomNavigationView.setItemIconTintList(null);

        //设置底部导航栏的监听事件
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_message://微信
                        setFragmentPosition(0);
                        break;
                    case R.id.menu_contacts://通讯录
                        setFragmentPosition(1);
                        break;
                    case R.id.menu_discover://发现
                        setFragmentPosition(2);
                        break;
                    case R.id.menu_me://我的
                        setFragmentPosition(3);
                        break;

                    default:
                        break;
                }
                // Returning true marks the tapped item as selected, including ids the switch does
                // not handle.
                return true;
            }
        });
    }
    /**
     * 1.创建FragmentManager
     * 2.开始事务
     * 3.执行逻辑
     * 4.提交
     */
    private void setFragmentPosition(int position) {
        //第一步拿到FragmentMangager
        FragmentTransaction trsn = getSupportFragmentManager().beginTransaction();
        //掉替换
        Fragment targetFragment = mFragments.get(position);
        // Read before lastIndex is overwritten; when position equals lastIndex the same fragment
        // is hidden and then shown again in one transaction.
        Fragment removeFragment = mFragments.get(lastIndex);
        lastIndex = position;

        trsn.hide(removeFragment);

        if (!targetFragment.isAdded()) {
            //没添加就添加这次事务，并且提交
            getSupportFragmentManager().beginTransaction().remove(targetFragment).commit();
            trsn.add(R.id.ll_frameLayout, targetFragment);
        }
        trsn.show(targetFragment);
        // commitAllowingStateLoss lets a tab switch commit even after state has been saved, at the
        // cost of that change possibly not being restored.
        trsn.commitAllowingStateLoss();
    }
}
