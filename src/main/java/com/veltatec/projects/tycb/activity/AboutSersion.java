/*
 * Shows the installed app's version name in a text view, with a back bar that closes the screen.
 * Setup runs in a fixed order: status bar styling, layout, registration with the activity manager,
 * view binding, then initView, which needs the bound views.
 */
package com.veltatec.projects.tycb.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;

public class AboutSersion extends AppCompatActivity {

    @BindView(R.id.tv_sersion)
    TextView tv_sersion;
    @BindView(R.id.rl_back_all)
    RelativeLayout rl_back_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_about_sersion);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rl_back_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getVersionName throws if the package lookup fails; the error is printed and the text
        // view keeps whatever the layout gave it.
        try {
            tv_sersion.setText("版本号：v "+getVersionName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取当前应用的版本号
     */
    public String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // Flag 0 asks only for basic package info, which already includes versionName.
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
        String version = packInfo.versionName;
        return version;
    }
}
