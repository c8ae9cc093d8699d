/*
 * Verifies an SMS code typed for a phone number and routes the request by the "forget" extra. The
 * value "forget" resets a password, any other non-null value checks a WeChat-login binding
 * together with the random extra, and null logs in by phone. initView creates three presenters,
 * each attached to its own view callback, and three more that send_message uses to send the
 * code again. The VerificationCodeView triggers the matching request once every cell is filled,
 * and the callback that answers hides the loading dialog and either navigates or shows the server
 * message. Every flow treats response code 10000 as success, and onDestroy stops all presenters.
 */
package com.veltatec.projects.tycb.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.JiaoYanMeBean;
import com.veltatec.projects.tycb.bean.MessageBean;
import com.veltatec.projects.tycb.bean.MessageLoginBean;
import com.veltatec.projects.tycb.bean.WxChatResultBean;
import com.veltatec.projects.tycb.presenter.FindPassWordPresenter;
import com.veltatec.projects.tycb.presenter.JiaoYanMePre;
import com.veltatec.projects.tycb.presenter.MessageLoginPresenter;
import com.veltatec.projects.tycb.presenter.MessagePresenter;
import com.veltatec.projects.tycb.presenter.UpMessageCodePresenter;
import com.veltatec.projects.tycb.presenter.WxChatResultPre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.HideOrDisplayInput;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.JiaoYanMeView;
import com.veltatec.projects.tycb.view.MessageLoginView;
import com.veltatec.projects.tycb.view.MessageView;
import com.veltatec.projects.tycb.view.WxChatResultView;
import com.veltatec.projects.tycb.widget.T;
import com.veltatec.projects.tycb.widget.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class InputCodeActivity extends AppCompatActivity {
    @BindView(R.id.icv)
    VerificationCodeView icv;
    @BindView(R.id.tv_phone_sssa)
    TextView tv_phone_sssa;
    /**
     * Created in onCreate before the views are bound; the show and hide helpers check it for null
     * and do nothing without it.
     */
    public Dialog mLoadingDialog = null;
    private MessageLoginPresenter registerPresenter;
    private FindPassWordPresenter findPassWordPresenter;
    /**
     * forget, phone and random come from Intent extras and stay fixed for the life of the screen;
     * any of them may be null.
     */
    private String forget;
    private String phone;
    private JiaoYanMePre jiaoYanMePre;
    /*重新发送验证码*/
    private MessagePresenter messagePresenter;
    private UpMessageCodePresenter upMessageCodePresenter;
    private WxChatResultPre wxChatResultPre;
    private String random;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        //沉浸模式
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_register);
        TActivityManager.getInstance().addActivity(this);
        mLoadingDialog = DialogHelper.getLoadingDialog(this);
        ButterKnife.bind(this);
        // initDate runs before initView so that forget, phone and random are set before the input
        // listener can fire.
        initDate();
        initView();

    }

    private void initDate() {
        forget = getIntent().getStringExtra("forget");
        phone = getIntent().getStringExtra("phone");
        random=getIntent().getStringExtra("random");
        // Without a phone extra, the label keeps its layout text.
        if (phone != null) {
            tv_phone_sssa.setText(phone);
        }
    }

    /*初始化方法*/
    private void initView() {
        jiaoYanMePre=new JiaoYanMePre(this);
        jiaoYanMePre.onCreate();
        jiaoYanMePre.attachView(jiaoYanMeView);
        findPassWordPresenter = new FindPassWordPresenter(this);
        findPassWordPresenter.onCreate();
        findPassWordPresenter.attachView(messageCode);
        /*验证码登录*/
        registerPresenter = new MessageLoginPresenter(this);
        registerPresenter.onCreate();
        registerPresenter.attachView(messageLoginView);
        messagePresenter = new MessagePresenter(this);
        messagePresenter.onCreate();
        messagePresenter.attachView(sendCodeView);
        upMessageCodePresenter = new UpMessageCodePresenter(this);
        upMessageCodePresenter.onCreate();
        upMessageCodePresenter.attachView(sendCodeView);
        wxChatResultPre = new WxChatResultPre(this);
        wxChatResultPre.onCreate();
        wxChatResultPre.attachView(wxChatResultView);
        // Focus is forced onto the inner EditText so that the keyboard opened later types into the
        // code field.
        icv.getEditText().setFocusable(true);
        icv.getEditText().setFocusableInTouchMode(true);
        icv.getEditText().requestFocus();
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                Log.i("icv_input", icv.getInputContent());
                // Requests are sent only when the typed length equals getEtNumber. For example, if
                // getEtNumber returns 6, five digits do nothing and the sixth triggers the
                // request.
                if (icv.getInputContent().length() == icv.getEtNumber()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden and the loading dialog shown before any request;
                    // every callback below hides the dialog again.
                    imm.hideSoftInputFromWindow(icv.getWindowToken(), 0);
                    showLoadingDialog("验证码效验中...");
                    // Routing: "forget" goes to the password reset, any other non-null value to
                    // the WeChat binding check with random, and null to the SMS login.
                    if (forget != null) {
                        if (forget.equals("forget")) {//重置密码
                            upDataPassWord(phone, icv.getInputContent());
                        } else {//第三方微信登录
                            wxchatyanz(phone, icv.getInputContent());
                        }
                    } else {//手机登录
                        loginphonecode(phone, icv.getInputContent());
                    }

                }
            }

            @Override
            public void deleteContent() {
                Log.i("icv_delete", icv.getInputContent());
            }
        });
        // Opens the keyboard on the code field 998 ms after setup; the task runs once on the
        // Timer's own thread, not the main thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                HideOrDisplayInput.showInput(InputCodeActivity.this, icv.getEditText());
                timer.cancel();
            }
        }, 998);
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

    /*手机登录*/
    private void loginphonecode(String sphones, String sphoneCodes) {
        // SMS login sends the mobile and code keys and is answered by messageLoginView.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", sphones);
        map.put("code", sphoneCodes);
        registerPresenter.messageLogin(map);
    }
    /*修改密码*/
    private void upDataPassWord(String usernames, String sphoneCodes) {
        // The password reset first verifies the code using the same mobile and code keys;
        // messageCode handles the answer and opens ResetPasswordActivity.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", usernames);
        map.put("code", sphoneCodes);
        findPassWordPresenter.getPassWordAgain(map);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the presenter creation in initView, which always runs during onCreate, so none
        // of them is null here.
        registerPresenter.onStop();
        findPassWordPresenter.onStop();
        jiaoYanMePre.onStop();
        messagePresenter.onStop();
        upMessageCodePresenter.onStop();
        wxChatResultPre.onStop();
        timer.cancel();
        T.hind();
    }
    /*登录接口*/
    MessageLoginView messageLoginView = new MessageLoginView() {
        @Override
        public void onSuccess(MessageLoginBean messageLoginBean) {
            hideLoadingDialog();
            if (messageLoginBean.getCode() == 10000) {
                SPUtils.put(InputCodeActivity.this, "access_token",  messageLoginBean.getData().getToken());
                SPUtils.put(InputCodeActivity.this, "refresh_token", messageLoginBean.getData().getToken());
                startActivity(new Intent(InputCodeActivity.this, MainActivity.class));
                finish();
            } else {
                T.showShort(InputCodeActivity.this, messageLoginBean.getMessage());
            }

        }

        @Override
        public void onError(String str) {
            hideLoadingDialog();
            T.showShort(InputCodeActivity.this, str);
        }
    };
    public void rl_back_bt(View view) {
        finish();
    }
    /*开启 dialog*/
    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }
    public void showLoadingDialog(String str) {
        if (mLoadingDialog != null) {
            // Relies on the dialog layout containing tv_load_dialog; the text is set before show,
            // so the new label appears immediately.
            TextView loadDialogText = mLoadingDialog.findViewById(R.id.tv_load_dialog);
            loadDialogText.setText(str);
            mLoadingDialog.show();
        }
    }
    public void hideLoadingDialog() {
        // Checking isShowing lets every callback call this whether or not the dialog is up.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
    /**
     * Sends the code again to phone through the flow's own endpoint, routed like the input
     * listener: "forget" resets a password, another non-null value is the WeChat binding, and null
     * is the SMS login (also sign-up).
     */
    public void send_message(View view) {
        if (forget == null) {
            messagePresenter.getMessageCode(phone);
        } else if (forget.equals("forget")) {
            upMessageCodePresenter.getUpMessageCode(phone);
        } else {
            wxChatResultPre.getMessageWeChatCode(phone);
        }
    }

    /*重新发送验证码的结果*/
    MessageView sendCodeView = new MessageView() {
        @Override
        public void onSuccess(MessageBean messageBean) {
            T.showShort(InputCodeActivity.this, messageBean.getMessage());
        }

        @Override
        public void onError(String str) {
            T.showShort(InputCodeActivity.this, str);
        }
    };
    WxChatResultView wxChatResultView = new WxChatResultView() {
        @Override
        public void onSuccess(WxChatResultBean wxChatResultBean) {
            T.showShort(InputCodeActivity.this, wxChatResultBean.getMessage());
        }

        @Override
        public void onError(String str) {
            T.showShort(InputCodeActivity.this, str);
        }
    };


    /**
     * Opens the login main screen explicitly and then finishes, unlike rl_back_bt, which only
     * finishes.
     */
    public void fanhjui_sjd(View view) {//返回登录主界面
        startActivity(new Intent(InputCodeActivity.this, LoginMainInterfaceActivity.class));
        finish();
    }
    /**
     * Password-reset callback. On 10000 it opens ResetPasswordActivity with the phone in the
     * "phones" extra; this screen is not finished, so Back returns here.
     */
    MessageView messageCode = new MessageView() {
        @Override
        public void onSuccess(MessageBean messageBean) {
            hideLoadingDialog();
            if (messageBean.getCode() == 10000) {
                Intent intent = new Intent(InputCodeActivity.this, ResetPasswordActivity.class);
                intent.putExtra("phones", phone);
                startActivity(intent);
            } else {
                T.showShort(InputCodeActivity.this,messageBean.getMessage());
            }
        }

        @Override
        public void onError(String str) {
            hideLoadingDialog();
            T.showShort(InputCodeActivity.this, str);
        }
    };
    /**
     * WeChat binding callback. On 10000 a non-empty data string is saved as access_token and
     * MainActivity opens; an empty one sends the user to VerificationCodeActivity with mobile and
     * random. Both paths finish this screen, and other codes show the server message.
     */
    JiaoYanMeView jiaoYanMeView=new JiaoYanMeView() {
        @Override
        public void onSuccess(JiaoYanMeBean jiaoYanMeBean) {
            hideLoadingDialog();
            if (jiaoYanMeBean.getCode() == 10000) {
                String data=jiaoYanMeBean.getData();
                if(!TextUtils.isEmpty(data)){//绑定过手机号
                    SPUtils.put(InputCodeActivity.this, "access_token", data);
                    startActivity(new Intent(InputCodeActivity.this, MainActivity.class));
                    finish();
                }else{
                    startActivity(new Intent(InputCodeActivity.this, VerificationCodeActivity.class).putExtra("mobile", phone).putExtra("random",random));
                    finish();
                }
            } else {
                T.showShort(InputCodeActivity.this, jiaoYanMeBean.getMessage());
            }


        }

        @Override
        public void onError(String str) {
            hideLoadingDialog();
            T.showShort(InputCodeActivity.this, str);
        }
    };
    /*微信登录校验验证码*/
    private void wxchatyanz( String usernames,String phoneCode) {
        // Uses the same mobile and code keys as the other flows, plus random taken from the launch
        // Intent.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", usernames);
        map.put("code", phoneCode);
        map.put("random", random);
        jiaoYanMePre.getXiaoYanMessage(map);
    }
}
