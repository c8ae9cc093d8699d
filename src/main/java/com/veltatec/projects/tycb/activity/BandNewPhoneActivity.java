/*
 * Lets the user bind a new phone number: one button requests an SMS code for the typed number and
 * starts a countdown on itself. The other submits the number with the received code. The old
 * number and its code come from the intent and only decide whether submitting is allowed. Both
 * presenters are created in initData, after the views are bound, and stopped in onDestroy. Their
 * callbacks only show the server's message, whether or not the call succeeded.
 */
package com.veltatec.projects.tycb.activity;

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
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.WXBaseView;
import com.veltatec.projects.tycb.widget.MsgCountDownTimer;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

/**
 * @title 绑定手机号
 */
public class BandNewPhoneActivity extends AppCompatActivity {


    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar top_s_title_toolbar;
    @BindView(R.id.et_new_phone)
    EditText et_new_phone;
    @BindView(R.id.et_new_code)
    EditText et_new_code;
    @BindView(R.id.tv_new_send_code)
    TextView tv_new_send_code;
    /**
     * Both presenters are null until initData runs, so clicks and onDestroy rely on onCreate
     * having completed.
     */
    private XiaoYanCodePre xiaoYanCodePre;
    private SnedMessagePre snedMessagePre;
    /**
     * A new timer is made on every send tap; only the latest is kept, and it is cancelled in
     * onDestroy.
     */
    private MsgCountDownTimer msgCountDownTimer;
    /**
     * Read in initView and checked only for being non-empty; neither value is put into any
     * request.
     */
    private String oldMobileCode, oldMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置为浅色模式
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        //隐藏虚拟按键
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_band_new_phone);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        oldMobile = getIntent().getStringExtra("oldMobile");
        oldMobileCode = getIntent().getStringExtra("oldMobileCode");
        top_s_title_toolbar.setMainTitle("绑定新手机号");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_new_send_code, R.id.tv_sure_new_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new_send_code:
                // 60000 ms total with 1000 ms ticks gives 60 ticks, driving the send-code
                // TextView. It starts before the request goes out.
                msgCountDownTimer = new MsgCountDownTimer(60000, 1000, tv_new_send_code);
                msgCountDownTimer.start();
                // The number is trimmed before sending, and sent as typed even when empty.
                sendMessageCode(et_new_phone.getText().toString().trim());
                break;
            case R.id.tv_sure_new_phone:
                // Submits only when the code field is non-empty and both oldMobileCode and
                // oldMobile (passed on by ChangePhoneNumberActivity) are set.
                if (!TextUtils.isEmpty(et_new_code.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(oldMobileCode) && !TextUtils.isEmpty(oldMobile)) {
                        // Sends only the new number and the entered code, both trimmed.
                        upNewPhone(et_new_phone.getText().toString().trim(), et_new_code.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }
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

    private void sendMessageCode(String newPhone) {
        //修改手机号绑定发送验证码  然后绑定新手机号
        Map<String, String> m = new HashMap<>();
        m.put("type", "2");
        m.put("mobile", newPhone);
        // Uses the presenter from initData; the result arrives in wxbanview.
        snedMessagePre.getMessageCodeM(m);
    }

    private void upNewPhone(String phone, String code) {
        Map<String, String> m = new HashMap<>();
        m.put("mobile", phone);
        m.put("code", code);
        // The result arrives in xiaoyanview.
        xiaoYanCodePre.getXiaoYanCode(m);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        xiaoYanCodePre.onStop();
        snedMessagePre.onStop();
        // Null when the send button was never tapped.
        if (msgCountDownTimer != null) {
            msgCountDownTimer.cancel();
        }
        T.hind();
    }

    private void initData() {
        xiaoYanCodePre = new XiaoYanCodePre(this);
        xiaoYanCodePre.onCreate();
        xiaoYanCodePre.attachView(xiaoyanview);
        snedMessagePre = new SnedMessagePre(this);
        snedMessagePre.onCreate();
        snedMessagePre.attachView(wxbanview);

    }

    /**
     * 校验验证码结果
     */
    WXBaseView xiaoyanview = new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean bean) {
            // Both branches show the server's message, so success and failure look the same to the
            // user, and nothing else happens.
            if (bean.isSuccess()) {
                T.showShort(BandNewPhoneActivity.this, bean.getMessage());
            } else {
                T.showShort(BandNewPhoneActivity.this, bean.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            T.showShort(BandNewPhoneActivity.this, message);
        }
    };
    /**
     * 发送验证码结果
     */
    WXBaseView wxbanview = new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean bean) {
            if (bean.isSuccess()) {
                T.showShort(BandNewPhoneActivity.this, bean.getMessage());

            } else {
                T.showShort(BandNewPhoneActivity.this, bean.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            T.showShort(BandNewPhoneActivity.this, message);
        }
    };


}
