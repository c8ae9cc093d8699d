/*
 * Starts password recovery: the user enters a phone number, prefilled from stored preferences, and
 * asks for a verification code. The request goes through the code presenter while a loading dialog
 * shows. Its callback hides the dialog and, when the response code is 10000, opens
 * InputCodeActivity with the phone number and an extra named "forget"; otherwise it shows the
 * server message. The dialog is built in onCreate before the presenter exists, so it is ready when
 * the first request starts.
 */
package com.veltatec.projects.tycb.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.MessageBean;
import com.veltatec.projects.tycb.presenter.UpMessageCodePresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.MessageView;
import com.veltatec.projects.tycb.widget.T;

public class ForgetPasswordActivity extends AppCompatActivity {
    private UpMessageCodePresenter messagePresenter;
    /**
     * Built once in onCreate and reused for every request; the show and hide helpers skip it when
     * null.
     */
    public Dialog mLoadingDialog = null;
    @BindView(R.id.et_phone_login)
    TextInputEditText et_phone_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this.getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_forget_password);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        mLoadingDialog = DialogHelper.getLoadingDialog(this);
        initView();
    }

    private void initView() {
        // Falls back to an empty string when no phone was saved.
        String phone = (String) SPUtils.get(this, "phone", "");
        if (phone != null) {
            et_phone_login.setText(phone);
        }
        messagePresenter = new UpMessageCodePresenter(this);
        messagePresenter.onCreate();
        messagePresenter.attachView(messageView);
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

    MessageView messageView = new MessageView() {
        @Override
        public void onSuccess(MessageBean citiesMessageBean) {
            hideLoadingDialog();
            // Only code 10000 moves on; any other code shows the message and stays on this screen.
            if (citiesMessageBean.getCode() == 10000) {
                Intent intent = new Intent(ForgetPasswordActivity.this, InputCodeActivity.class);
                intent.putExtra("forget", "forget");
                intent.putExtra("phone", et_phone_login.getText().toString().trim());
                startActivity(intent);
            } else {
                T.showShort(ForgetPasswordActivity.this, citiesMessageBean.getMessage());
            }

        }

        @Override
        public void onError(String throwable) {
            hideLoadingDialog();
            T.showShort(ForgetPasswordActivity.this, throwable);
        }
    };

    /**
     * Takes a View, so it can serve as a click handler declared in the layout; empty input shows a
     * prompt and sends nothing.
     */
    public void get_msgcode(View view) {
        String phoneNumber = et_phone_login.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber == null) {
            T.showShort(ForgetPasswordActivity.this, "请输入手机号码！");
            return;
        } else {
            showLoadingDialog("验证码发送中。。。");
            messagePresenter.getUpMessageCode(phoneNumber);
        }
    }

    public void blacked_up(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initView, so this relies on onCreate having run.
        messagePresenter.onStop();
        T.hind();
    }

    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialog(String string) {
        if (mLoadingDialog != null) {
            // The dialog's layout must contain tv_load_dialog for the text to be set.
            TextView tv_load_dialog = (TextView) mLoadingDialog.findViewById(R.id.tv_load_dialog);
            tv_load_dialog.setText(string);
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Dismisses only a visible dialog, so extra calls do nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
