/*
 * Shows the user's asset summary and links to the detail and withdrawal screens. onCreate sets up
 * the status bar and the layout, registers the activity with TActivityManager, binds views with
 * ButterKnife and sets up the toolbar, then starts a UserCenterPrenenter request. Its reply
 * arrives through userCtenView, which either fills the text fields or shows a short message. Taps
 * on three rows open BalanceSubsidiaryActivity with a "classFly" extra of "1", "2" or "3", and the
 * withdraw button opens WithdrawDepositActivity. T.hind() runs in onPause, onStop and onDestroy.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.CenterUserBean;
import com.veltatec.projects.tycb.presenter.UserCenterPrenenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.UserCenterView;
import com.veltatec.projects.tycb.widget.T;

/**
 * 类描述:余额提现入口
 */
public class YiDouCenterActivity extends AppCompatActivity {

    /**
     * Created only in initData, so it is non-null only once onCreate has got that far; onDestroy
     * calls onStop on it.
     */
    private UserCenterPrenenter userCenterPrenenter;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tv_nhumber_s)
    TextView tv_nhumber_s;
    @BindView(R.id.tv_tiqu_zhong)
    TextView tv_tiqu_zhong;
    @BindView(R.id.tv_tea_nusd)
    TextView tv_tea_nusd;
    @BindView(R.id.tv_shifang_num)
    TextView tv_shifang_num;
    @BindView(R.id.tv_jifen_skdsjdf)
    TextView tv_jifen_skdsjdf;

    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;

    //用户资产数据的回调
    UserCenterView userCtenView = new UserCenterView() {
        @Override
        public void onSuccess(CenterUserBean bean) {
            // The success flag decides between filling the fields from bean.getData() and showing
            // the server's message.
            if (bean.isSuccess()) {
                //预览顶部显示模块
                tv_shifang_num.setText("昨日释放：" + bean.getData().getTea_release());
                tv_nhumber_s.setText(bean.getData().getBalance_money());
                tv_tea_nusd.setText(bean.getData().getTea());
                tv_jifen_skdsjdf.setText(bean.getData().getApp_point());

            } else {
                T.showShort(YiDouCenterActivity.this, bean.getMessage());
            }

        }

        @Override
        public void onError(String monseg) {
            // Error text from the presenter is shown as a short message through T.
            T.showShort(YiDouCenterActivity.this, monseg);

        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏文字颜色为黑色
        StatusBarUtil.setStatusBarLightMode(getWindow());
        //把当前Activity的布局文件显示的界面设置为全屏效果
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        // The order matters: the layout must be set before ButterKnife.bind looks views up in the
        // window, and initView and initData use the bound fields, so they run after bind.
        setContentView(R.layout.activity_yi_dou_center);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();


    }

    private void initData() {
        userCenterPrenenter = new UserCenterPrenenter(this);
        userCenterPrenenter.onCreate();
        userCenterPrenenter.attachView(userCtenView);
        // The result comes back asynchronously through userCtenView, which writes into the views
        // bound above.
        userCenterPrenenter.getUserMessageCerten();//请求用户资产数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter that initData started.
        userCenterPrenenter.onStop();
        T.hind();
    }

    /**
     * 功能描述:初始化
     */
    private void initView() {
        // The left title click simply finishes this activity and returns to the previous screen.
        topicsHeadToolbar.setMainTitle("我的资产");

        //设置左边返回监听
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    /**
     * The binding class routes these four ids here with a debounced listener; each row sends a
     * different "classFly" value to the same detail activity.
     */
    @OnClick({R.id.rl_jifen_details, R.id.rl_mingxi_money, R.id.rl_sajhdbfsadg, R.id.tv_tixian_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jifen_details:
                Intent intent = new Intent(YiDouCenterActivity.this, BalanceSubsidiaryActivity.class);
                // Flag "1" is sent for the rl_jifen_details row.
                intent.putExtra("classFly", "1");//进入明细的flag
                startActivity(intent);
                break;
            case R.id.tv_tixian_bt://余额提现的按钮
                startActivity(new Intent(YiDouCenterActivity.this, WithdrawDepositActivity.class));
                break;
            case R.id.rl_sajhdbfsadg:
                Intent intent2 = new Intent(YiDouCenterActivity.this, BalanceSubsidiaryActivity.class);
                // Flag "2" is sent for the rl_sajhdbfsadg row.
                intent2.putExtra("classFly", "2");//进入明细的flag
                startActivity(intent2);
                break;
            case R.id.rl_mingxi_money://金额明细
                Intent intent3 = new Intent(YiDouCenterActivity.this, BalanceSubsidiaryActivity.class);
                // Flag "3" is sent for the rl_mingxi_money row.
                intent3.putExtra("classFly", "3");//进入明细的flag
                startActivity(intent3);
                break;
        }
    }
}
