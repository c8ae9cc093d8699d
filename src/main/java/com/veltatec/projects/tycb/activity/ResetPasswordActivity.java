/*
 * Lets the user set a new password for the phone number passed in as the "phones" extra.
 * enter_main trims the entered text and, when it is not empty, sends mobile and password through
 * FindUpPassPrenter. The answer reaches loginMessageView, which on code 10000 stores the returned
 * token and the phone with SPUtils and opens MainActivity. Any other code hands the server message
 * to T.showShort.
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
import com.veltatec.projects.tycb.bean.MessageLoginBean;
import com.veltatec.projects.tycb.presenter.FindUpPassPrenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.MessageLoginView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends AppCompatActivity {
    @BindView(R.id.et_pass_enter)
    TextInputEditText et_pass_enter;
    private FindUpPassPrenter findUpPassPrenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_reset_password);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Created before initView so the loading-dialog helpers below have a dialog to work with.
        mLoadingDialog = DialogHelper.getLoadingDialog(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initView, so this relies on onCreate having reached it.
        findUpPassPrenter.onStop();
        T.hind();
    }

    private void initView() {
        // phones is not checked here, so an absent extra puts a null mobile into the request map.
        phones = getIntent().getStringExtra("phones");
        findUpPassPrenter = new FindUpPassPrenter(this);
        findUpPassPrenter.onCreate();
        findUpPassPrenter.attachView(loginMessageView);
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

    private String phones;
    public void enter_main(View view) {
        String pass_enter = et_pass_enter.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and is not sent.
        if (!TextUtils.isEmpty(pass_enter) && pass_enter != null){
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("mobile", phones);
            stringMap.put("password", pass_enter);
            findUpPassPrenter.getFindUpPass(stringMap);
        }else {
            T.showShort(ResetPasswordActivity.this, "新密码不能为空!");
        }
    }

    MessageLoginView loginMessageView = new MessageLoginView() {
        @Override
        public void onSuccess(MessageLoginBean messageLoginBean) {
            // Only code 10000 counts as success here; every other code shows the message from the
            // response.
            if (messageLoginBean.getCode() == 10000) {
                // The one returned token is stored under both the access and the refresh key,
                // together with the phone it was reset for.
                SPUtils.put(ResetPasswordActivity.this, "access_token", messageLoginBean.getData().getToken());
                SPUtils.put(ResetPasswordActivity.this, "refresh_token", messageLoginBean.getData().getToken());
                SPUtils.put(ResetPasswordActivity.this, "phone", phones);
                startActivity(new Intent(ResetPasswordActivity.this, MainActivity.class));
            } else {
                T.showShort(ResetPasswordActivity.this, messageLoginBean.getMessage());
            }
        }

        @Override
        public void onError(String throwable) {
            T.showShort(ResetPasswordActivity.this, throwable);
        }
    };

    public void fanhui_sjf(View view) {
        finish();
    }


    /**
     * Null until onCreate runs; the helpers below check for null and do nothing without a dialog.
     */
    public Dialog mLoadingDialog = null;
    /**
     * 显示正在加载的dialog
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /**
     * 显示正在加载的dialog
     */
    public void showLoadingDialog(String content) {
        if (mLoadingDialog != null) {
            // Needs a view with id tv_load_dialog in the dialog's layout, and sets its text before
            // showing.
            TextView tv = mLoadingDialog.findViewById(R.id.tv_load_dialog);
            tv.setText(content);
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏正在加载的dialog
     */
    public void hideLoadingDialog() {
        // Dismisses only a dialog that is showing, so calling this when nothing is shown does
        // nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
