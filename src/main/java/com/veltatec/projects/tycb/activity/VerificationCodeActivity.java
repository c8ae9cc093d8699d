/*
 * Collects a code typed into a VerificationCodeView and sends it to InverfCodePre with the mobile
 * and random values from the launching Intent. When the typed length reaches the view's digit
 * count, it hides the keyboard, shows the loading dialog and sends the request. On success the
 * inverfCodeView callback stores the returned token under "access_token" and opens MainActivity,
 * and on failure it shows a toast. initDate must run before initView because the input listener
 * uses the presenter and extras that initDate sets.
 */
package com.veltatec.projects.tycb.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.InverfCodeBean;
import com.veltatec.projects.tycb.presenter.InverfCodePre;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.HideOrDisplayInput;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.InverfCodeView;
import com.veltatec.projects.tycb.widget.T;
import com.veltatec.projects.tycb.widget.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VerificationCodeActivity extends AppCompatActivity {

    @BindView(R.id.icvss)
    VerificationCodeView icvss;
    /**
     * Created and attached in initDate and stopped in onDestroy.
     */
    private InverfCodePre inverfCodePre;
    /**
     * Read from the Intent extras "mobile" and "random". They are null if the launcher left them
     * out and go into the request map unchanged.
     */
    private String mobile;
    private String random;
    /**
     * Built in onCreate before binding; showLoadingDialog does nothing while it is null.
     */
    public Dialog mLoadingDialog = null;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_verification_code);
        mLoadingDialog = DialogHelper.getLoadingDialog(this);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initDate();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        inverfCodePre.onStop();
    }

    private void initDate() {
        mobile = getIntent().getStringExtra("mobile");
        random = getIntent().getStringExtra("random");
        inverfCodePre = new InverfCodePre(this);
        inverfCodePre.onCreate();
        inverfCodePre.attachView(inverfCodeView);
    }

    private void initView() {
        // Makes the inner EditText focusable and focused, so keyboard input reaches the code view.
        icvss.getEditText().setFocusable(true);
        icvss.getEditText().setFocusableInTouchMode(true);
        icvss.getEditText().requestFocus();
        icvss.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                Log.i("icv_input", icvss.getInputContent());
                // Sends only when the content length equals getEtNumber, e.g. with 6 boxes the
                // request goes out on the sixth digit.
                if (icvss.getInputContent().length() == icvss.getEtNumber()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(icvss.getWindowToken(), 0);
                    showLoadingDialog("邀请码效验中...");
                    checkInvitationCode(mobile, random, icvss.getInputContent());
                }
            }

            @Override
            public void deleteContent() {
                Log.i("icv_delete", icvss.getInputContent());
            }
        });
        // Opens the keyboard after 998 ms. The task runs on the Timer's own background thread, not
        // the UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                HideOrDisplayInput.showInput(VerificationCodeActivity.this, icvss.getEditText());
            }
        }, 998);
    }

    /**
     * Builds the three-key request map; invite_code is the full typed content.
     */
    private void checkInvitationCode(String mobile, String random, String invite_code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("random", random);
        map.put("invite_code", invite_code);
        inverfCodePre.getXiaoyanInverCode(map);
    }

    /**
     * Takes a View so it matches a click-handler signature; it just closes the screen.
     */
    public void fanhssjui_sjd(View view) {
        finish();
    }

    public void showLoadingDialog(String msg) {
        if (mLoadingDialog != null) {
            // The dialog layout must contain tv_load_dialog, or findViewById returns null and
            // setText throws.
            TextView msgTv = (TextView) mLoadingDialog.findViewById(R.id.tv_load_dialog);
            msgTv.setText(msg);  //设置loading显示的文字
            mLoadingDialog.show();//显示该loading dialog
        }
    }

    InverfCodeView inverfCodeView = new InverfCodeView() {
        @Override
        public void onSuccess(InverfCodeBean inverfCodeBean) {
            mLoadingDialog.dismiss();
            if (inverfCodeBean.isSuccess()) {
                // The token is written through SPUtils before MainActivity starts, and this screen
                // then finishes so back does not return to it.
                String access_token = inverfCodeBean.getData().getToken();
                SPUtils.put(VerificationCodeActivity.this, "access_token", access_token);
                startActivity(new Intent(VerificationCodeActivity.this, MainActivity.class));
                finish();
            } else {
                // A rejected code only shows the server message.
                T.showShort(VerificationCodeActivity.this, inverfCodeBean.getMessage());
            }
        }

        @Override
        public void onError(String eEroot) {
            mLoadingDialog.dismiss();
            T.showShort(VerificationCodeActivity.this, eEroot);
        }
    };
}
