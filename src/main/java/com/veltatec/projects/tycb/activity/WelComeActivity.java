/*
 * Entry screen that chooses between the login screen and a four-page layout. It reads "isfirst" from
 * the private "config" preferences and "user" through SPUtils. An empty user opens UserDialog. An
 * isfirst of "firstInstallation" forwards to LoginMainInterfaceActivity and finishes; any other value
 * sets up PageFrameLayout with four page layouts and two mipmap resources.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.frament.PageFrameLayout;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.UserDialog;

public class WelComeActivity extends AppCompatActivity {

    @BindView(R.id.contentFrameLayout)
    PageFrameLayout contentFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_wel_come);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        // Defaults to empty, so a missing key takes the page-layout branch.
        String isfirst = sp.getString("isfirst", "");

        String user =(String) SPUtils.get(this, "user", "");

        // Checked before the isfirst branch, and only on the path that keeps this screen open.
        if (TextUtils.isEmpty(user) && !isfirst.equals("firstInstallation")){

            new UserDialog(this).showDialog(this);
        }
        if (isfirst.equals("firstInstallation")) {
            startActivity(new Intent(this, LoginMainInterfaceActivity.class));
            finish();
        } else {
            // The page layouts are passed in display order, followed by the two mipmap resources.
            contentFrameLayout.setUpViews(new int[]{R.layout.page_tab1,
                    R.layout.page_tab2,
                    R.layout.page_tab3,
                    R.layout.page_tab4}, R.mipmap.dian, R.mipmap.dia);
        }
    }
}
