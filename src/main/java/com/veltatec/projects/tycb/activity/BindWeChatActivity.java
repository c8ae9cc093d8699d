/*
 * Collects a phone number, asks WxChatResultPre for a WeChat binding code, and on a response code
 * of 10000 hands the phone and the incoming random value to InputCodeActivity, then closes.
 * initView runs after the views are bound; it builds the presenter and gives it the callback.
 * onDestroy stops the presenter. The phone and random fields carry data from the request side to
 * the callback.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.WxChatResultBean;
import com.veltatec.projects.tycb.presenter.WxChatResultPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.WxChatResultView;
import com.veltatec.projects.tycb.widget.T;

public class BindWeChatActivity extends AppCompatActivity {


    @BindView(R.id.top_s_title_toolbar)
    TopicsHeadToolbar topicsHeadToolbar;
    @BindView(R.id.et_phodddne_enter)
    TextInputEditText et_phodddne_enter;
    private String phone;
    /**
     * Read once from the launching intent's random extra and forwarded unchanged; it is null when
     * that extra is absent.
     */
    private String random;
    private WxChatResultPre wxChatResultPre;

    /**
     * Receives the presenter's results after getMessageWeChatCode; only a code of exactly 10000
     * moves on, and any other code shows the server message instead.
     */
    WxChatResultView wxChatResultView=new WxChatResultView() {
        @Override
        public void onSuccess(WxChatResultBean wxChatResultBean) {

            if (wxChatResultBean.getCode() == 10000) {
                Intent intent=new Intent(BindWeChatActivity.this,InputCodeActivity.class);
                intent.putExtra("forget","wechat");
                // Uses the phone captured in getmessage, that is, the number as it was submitted,
                // not whatever the field holds now.
                intent.putExtra("phone",phone);
                intent.putExtra("random",random);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so backing out of
                // InputCodeActivity skips it.
                finish();

            }else {
                T.showShort(BindWeChatActivity.this,wxChatResultBean.getMessage());
            }
        }

        @Override
        public void onError(String s) {
            T.showShort(BindWeChatActivity.this,s);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏 字体颜色
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_bind_we_chat);
        TActivityManager.getInstance().addActivity(this);
        // Binding has to follow setContentView so the ids resolve in the inflated layout, and
        // precede initView, which uses topicsHeadToolbar.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxChatResultPre.onStop();
        T.hind();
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

    private void initView() {
        random = getIntent().getStringExtra("random");

        topicsHeadToolbar.setMainTitle("");
        topicsHeadToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BindWeChatActivity.this.finish();
            }
        });

        // The presenter is created, started, then given the callback, all before any request can
        // be made from getmessage.
        wxChatResultPre = new WxChatResultPre(this);
        wxChatResultPre.onCreate();
        wxChatResultPre.attachView(wxChatResultView);
    }


    public void getmessage(View v) {


          // Trimming means whitespace-only input counts as empty and is rejected without sending a
          // request.
          phone = et_phodddne_enter.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {


            wxChatResultPre.getMessageWeChatCode(phone);
        }else {
            T.showShort(this,"请填写手机号！");
        }




    }





}
