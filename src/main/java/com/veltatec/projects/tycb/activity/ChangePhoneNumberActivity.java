/*
 * Checks the currently bound phone number with an SMS code before moving to BandNewPhoneActivity.
 * The old number arrives in the phoneNum extra and is shown read-only. initView also shows a
 * RemoveDialog and builds both presenters. A send click starts a 60-second countdown and asks
 * SnedMessagePre for a code. A confirm click with a non-empty code sends the old number and code
 * to XiaoYanCodePre, and its success forwards both to the next screen. Presenters and any
 * countdown are stopped in onDestroy.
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
import com.veltatec.projects.tycb.utils.RemoveDialog;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.WXBaseView;
import com.veltatec.projects.tycb.widget.MsgCountDownTimer;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneNumberActivity extends AppCompatActivity {

    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar top_s_title_toolbar;
    @BindView(R.id.tv_old_phone_num)
    TextView tv_old_phone_num;
    @BindView(R.id.tv_send_up_msg)
    TextView tv_send_up_msg;
    @BindView(R.id.et_code_aaa)
    EditText et_code_aaa;

    private SnedMessagePre snedMessagePre;
    private XiaoYanCodePre xiaoYanCodePre;
    /**
     * Null until the first send click; each click replaces it, and onDestroy cancels the latest
     * one.
     */
    private MsgCountDownTimer msgCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏 字体颜色
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_change_phone_number);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The number shown here is what both the check and the next screen receive.
        String phoneNum = getIntent().getStringExtra("phoneNum");
        tv_old_phone_num.setText(phoneNum);
        top_s_title_toolbar.setMainTitle("修改绑定手机号");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangePhoneNumberActivity.this.finish();
            }
        });

        // Shown on every creation, before the presenters exist.
        new RemoveDialog(ChangePhoneNumberActivity.this).showDialog(ChangePhoneNumberActivity.this);
        // The presenters are set up here rather than in initData; onViewClicked and onDestroy rely
        // on them being non-null.
        snedMessagePre = new SnedMessagePre(this);
        snedMessagePre.onCreate();
        snedMessagePre.attachView(wxbanview);

        xiaoYanCodePre = new XiaoYanCodePre(this);
        xiaoYanCodePre.onCreate();
        xiaoYanCodePre.attachView(xiaoyanview);

    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        snedMessagePre.onStop();
        xiaoYanCodePre.onStop();
        if (msgCountDownTimer != null) {
            msgCountDownTimer.cancel();
        }
        T.hind();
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


    //接口回调
    WXBaseView wxbanview = new WXBaseView() {
        // Reports only the send outcome, showing the server message in either branch.
        @Override
        public void onSuccess(WXBaseBean wxBaseBean) {
            if (wxBaseBean.isSuccess()) {
                T.showShort(ChangePhoneNumberActivity.this, wxBaseBean.getMessage());
            } else {
                T.showShort(ChangePhoneNumberActivity.this, wxBaseBean.getMessage());
            }
        }

        @Override
        public void onError(String s) {
            T.showShort(ChangePhoneNumberActivity.this, s);
        }
    };
    /**
     * Handles the code check; on success this activity stays open beneath BandNewPhoneActivity.
     */
    WXBaseView xiaoyanview = new WXBaseView() {
        @Override
        public void onSuccess(WXBaseBean wxBaseBean) {
            if (wxBaseBean.isSuccess()) {
                Intent intent = new Intent(ChangePhoneNumberActivity.this, BandNewPhoneActivity.class);
                // Both values are read from the views when the response arrives, not when the user
                // submits, so an edit in between changes what is forwarded.
                intent.putExtra("oldMobile", tv_old_phone_num.getText().toString().trim());
                intent.putExtra("oldMobileCode", et_code_aaa.getText().toString().trim());
                startActivity(intent);
            } else {
                T.showShort(ChangePhoneNumberActivity.this, wxBaseBean.getMessage());
            }
        }

        @Override
        public void onError(String s) {
            T.showShort(ChangePhoneNumberActivity.this, s);
        }
    };

    @OnClick({R.id.tv_send_up_msg, R.id.tv_band_new_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_up_msg:
                // 60*1000 ms with a 1000 ms tick is 60 ticks shown on tv_send_up_msg; the
                // countdown starts whether or not the request then succeeds.
                msgCountDownTimer = new MsgCountDownTimer(60 * 1000, 1000, tv_send_up_msg);
                msgCountDownTimer.start();
                sendMessageCode();
                break;
            case R.id.tv_band_new_phone:
                // Only the code has to be non-empty; the old number is submitted exactly as shown.
                if (!TextUtils.isEmpty(et_code_aaa.getText().toString().trim())) {
                    upNewPhone(tv_old_phone_num.getText().toString().trim(),et_code_aaa.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Uses the same mobile and code keys as the login password screen.
     */
    private void upNewPhone(String phone,String code) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        xiaoYanCodePre.getXiaoYanCode(map);


    }


    private void sendMessageCode() {
        Map<String, String> map = new HashMap<>();
        // The code request sends only type 1, with no number.
        map.put("type", "1");
        snedMessagePre.getMessageCodeM(map);
    }

}
