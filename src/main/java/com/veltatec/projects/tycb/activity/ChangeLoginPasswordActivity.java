/*
 * Confirms the user's stored phone number with an SMS code before opening LoginPasswordActivity.
 * initView loads the phone saved under the key phone and shows it. initData then builds two
 * presenters: SnedMessagePre sends the code and reports through wxbanview, and XiaoYanCodePre
 * checks the code and reports through xiaoyanview. A send click starts a 60-second countdown on
 * its button and requests a code; a confirm click submits the stored phone with the entered code.
 * Both presenters and any running countdown are stopped in onDestroy.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.WXBaseBean;
import com.veltatec.projects.tycb.presenter.SnedMessagePre;
import com.veltatec.projects.tycb.presenter.XiaoYanCodePre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.WXBaseView;
import com.veltatec.projects.tycb.widget.MsgCountDownTimer;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class ChangeLoginPasswordActivity extends AppCompatActivity {

    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar top_s_title_toolbar;
    @BindView(R.id.tv_send_msg)
    TextView tv_send_msg;
    @BindView(R.id.et_phone_update)
    EditText et_phone_update;
    @BindView(R.id.tv_sure_new_pass)
    TextView tv_sure_new_pass;
    @BindView(R.id.et_msg_code)
    EditText et_msg_code;


    private SnedMessagePre snedMessagePre;
    /**
     * Set from preferences in initView and used for submission; later edits to et_phone_update do
     * not change it.
     */
    private String phone;
    private XiaoYanCodePre xiaoYanCodePre;
    /**
     * Null until the first send click; each click replaces it with a new timer.
     */
    private MsgCountDownTimer msgCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏 字体颜色
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_change_login_password);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // With the empty default, a device with no stored phone makes the confirm click send
        // nothing.
        phone = (String) SPUtils.get(ChangeLoginPasswordActivity.this, "phone", "");
        et_phone_update.setText(phone);
        top_s_title_toolbar.setMainTitle("修改登录密码");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeLoginPasswordActivity.this.finish();
            }
        });

    }

    @OnClick({R.id.tv_send_msg, R.id.tv_sure_new_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_msg:
                // 60*1000 ms total with a 1000 ms tick gives 60 ticks shown on tv_send_msg. The
                // timer starts before the request, and neither callback stops it, so it runs
                // whatever the outcome.
                msgCountDownTimer = new MsgCountDownTimer(60*1000,1000,tv_send_msg);
                msgCountDownTimer.start();
                sendMessageCode();
                break;
            case R.id.tv_sure_new_pass:
                if (!TextUtils.isEmpty(phone)) {
                    upNewPhone(phone,et_msg_code.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Packs the phone under mobile and the code under code, the two keys passed to XiaoYanCodePre.
     */
    private void upNewPhone(String phone,String code) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        xiaoYanCodePre.getXiaoYanCode(map);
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


    private void sendMessageCode() {
        Map<String, String> map = new HashMap<>();
        // The request carries only type 1 and no phone number.
        map.put("type", "1");
        snedMessagePre.getMessageCodeM(map);
    }

    //接口回调
    WXBaseView wxbanview = new WXBaseView() {
        // Both branches show the server message, so a sent code and a refusal differ only in their
        // text.
        @Override
        public void onSuccess(WXBaseBean wxBaseBean) {
            if (wxBaseBean.isSuccess()) {
                T.showShort(ChangeLoginPasswordActivity.this, wxBaseBean.getMessage());
            } else {
                T.showShort(ChangeLoginPasswordActivity.this, wxBaseBean.getMessage());
            }
        }

        @Override
        public void onError(String s) {
            T.showShort(ChangeLoginPasswordActivity.this, s);
        }
    };

    //接口回调
    WXBaseView xiaoyanview = new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean wxBaseBean) {
            if (wxBaseBean.isSuccess()) {
                // This screen is not finished, so going back from LoginPasswordActivity returns
                // here.
                Intent intent = new Intent(ChangeLoginPasswordActivity.this, LoginPasswordActivity.class);
                startActivity(intent);
            } else {
                T.showShort(ChangeLoginPasswordActivity.this, wxBaseBean.getMessage());
            }

        }

        @Override
        public void onError(String s) {
            T.showShort(ChangeLoginPasswordActivity.this,s);
        }
    };




    /**
     * Must run in onCreate, before any click, since onViewClicked and onDestroy both use these
     * presenters without null checks.
     */
    private void initData() {
        snedMessagePre = new SnedMessagePre(this);
        snedMessagePre.onCreate();
        snedMessagePre.attachView(wxbanview);


        xiaoYanCodePre = new XiaoYanCodePre(this);
        xiaoYanCodePre.onCreate();
        xiaoYanCodePre.attachView(xiaoyanview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        snedMessagePre.onStop();
        xiaoYanCodePre.onStop();
        // The timer exists only if send was clicked at least once.
        if (msgCountDownTimer != null) {
            msgCountDownTimer.cancel();
        }
        T.hind();
    }
}
