/*
 * Password login screen that also offers WeChat login, registration, password reset and the user
 * agreement. onCreate binds the views and builds the loading dialog. initView then prefills the
 * saved phone and creates the UserPresenter with messageLogsinBean as its view, so login results
 * come back through that callback. A login tap proceeds only when the agreement image is selected;
 * loging then clears stored preferences, shows the dialog and passes username and password to the
 * presenter. On result code 10000 the token and phone are saved and MainActivity replaces this
 * screen.
 */
package com.veltatec.projects.tycb.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.MessageLoginBean;
import com.veltatec.projects.tycb.presenter.UserPresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.Route;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.utils.TopicsHeadToolbar;
import com.veltatec.projects.tycb.view.MessageLoginView;
import com.veltatec.projects.tycb.widget.T;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePalApplication;

public class LoginActivity extends AppCompatActivity {

    TopicsHeadToolbar top_s_title_toolbar;

    TextInputEditText et_acount_enter;

    TextInputEditText et_pass_enter;

    TextView tv_binwd_phone_f;
    CheckBox ck_box_ssaa;

    /**
     * 加载框可自定义
     */
    public Dialog mLoadingDialog = null;
    /**
     * 是否阅读协议
     **/
    ImageView iv_sadfzzzz;


    private UserPresenter userPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.login_activity);
        TActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // The dialog must exist before any login, because showLoadingDialog and hideLoadingDialog
        // silently do nothing while it is null.
        mLoadingDialog = DialogHelper.getLoadingDialog(this);
        initView();
    }

    private void initView() {
        // Prefills the account field with the phone saved after the last successful login; the
        // default is an empty string.
        String phone = (String) SPUtils.get(LoginActivity.this, "phone", "");
        if (phone != null) {
            et_acount_enter.setText(phone);
        }
        userPresenter = new UserPresenter(this);
        userPresenter.onCreate();
        // The presenter is created here, so the userPresenter.onStop call in onDestroy relies on
        // initView having run. messageLogsinBean is a field initializer and already exists at this
        // point.
        userPresenter.attachView(messageLogsinBean);

        top_s_title_toolbar.setMainTitle("账号密码登录");
        top_s_title_toolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, LoginMainInterfaceActivity.class));
                finish();
            }
        });

        // Checked means masked: PasswordTransformationMethod hides the characters, while
        // HideReturnsTransformationMethod shows them as typed.
        ck_box_ssaa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //密文显示
                    et_pass_enter.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //明文显示
                    et_pass_enter.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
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
     * Scans every installed package for the WeChat package name com.tencent.mm. Returns false when
     * the list is null or no entry matches.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    public void onViewClicked(View view) {

        // Clicks for which Route.isFastClick() returns true are dropped before any case runs.
        if (Route.isFastClick())return;
        switch (view.getId()) {
            case R.id.iv_wx_login:
                if (isWeixinAvilible(this)) {
                    weChatLogin();
                } else {
                    T.showShort(this, "请安装微信再进行操作!");
                }
                break;
            case R.id.tv_binwd_phone_f:

                // The selected state of iv_sadfzzzz is the only record that the agreement was
                // accepted; it is toggled in the iv_sadfzzzz case below.
                if (iv_sadfzzzz.isSelected()) {
                    loging(et_acount_enter.getText().toString(), et_pass_enter.getText().toString());
                } else {
                    T.showShort(this, "请仔细阅读用户协议并勾选.");
                }

                break;
            case R.id.tv_shouz:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.invite.example/h5/#/userAgreement");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_message_login:
                startActivity(new Intent(this, LoginMainInterfaceActivity.class));
                finish();
                break;
            case R.id.iv_sadfzzzz:

                // Each tap flips the selection and swaps both the agreement image and the login
                // button background to match.
                if (iv_sadfzzzz.isSelected()) {
                    iv_sadfzzzz.setSelected(false);
                    iv_sadfzzzz.setBackground(getResources().getDrawable(R.mipmap.icon_wxz));
                    tv_binwd_phone_f.setBackground(getResources().getDrawable(R.drawable.button_shap_gradient));
                } else {
                    iv_sadfzzzz.setSelected(true);
                    iv_sadfzzzz.setBackground(getResources().getDrawable(R.mipmap.icon_asdd));
                    tv_binwd_phone_f.setBackground(getResources().getDrawable(R.drawable.secected_bt_shapes));
                }
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;

        }
    }

    private void weChatLogin() {
        // The app is registered with WeChat before the auth request is sent. The request asks for
        // the snsapi_userinfo scope and passes the package name as state.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.veltatec.projects.tycb";
        api.sendReq(req);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // userPresenter is assigned in initView, which onCreate always calls, so it is set by the
        // time the activity is destroyed.
        userPresenter.onStop();
        T.hind();
    }

    /**
     * Expects text of the form prefix,base64, as in a data URI, and decodes the second
     * comma-separated part. Without a comma, split[1] throws; the exception is caught and printed,
     * and null is returned. Bytes that are not a decodable image also give null.
     */
    public Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            String[] split = string.split(",");
            byte[] bitmapArray;
            bitmapArray = Base64.decode(split[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    public void tv_regiest(View view) {
        startActivity(new Intent(this, InputCodeActivity.class).putExtra("phone", et_acount_enter.getText().toString().trim()));

    }


    private void loging(String staff_id, String staff_psw) {
        // Stored preferences are cleared before the empty check, so even a rejected attempt drops
        // the saved token and phone.
        SPUtils.clear(LitePalApplication.getContext());

        if (TextUtils.isEmpty(staff_id) || TextUtils.isEmpty(staff_psw)) {
            T.showShort(this, "帐号或密码不能为空！");
            return;
        }
        showLoadingDialog("正在登录中...");
        Map<String, String> map = new HashMap<>();
        map.put("username", staff_id);
        map.put("password", staff_psw);
        // The request runs through the presenter, and its outcome arrives at messageLogsinBean,
        // which hides the dialog shown above.
        userPresenter.getUserMessage(map);

    }


    MessageLoginView messageLogsinBean = new MessageLoginView() {
        @Override
        public void onSuccess(MessageLoginBean messageLoginBean) {

            hideLoadingDialog();
            // 10000 is the success code. Any other code shows the server's message and keeps the
            // user on this screen.
            if (messageLoginBean.getCode() == 10000) {

                SPUtils.put(LoginActivity.this, "access_token", messageLoginBean.getData().getToken());
                // Both access_token and refresh_token receive the same getToken() value.
                SPUtils.put(LoginActivity.this, "refresh_token", messageLoginBean.getData().getToken());
                // The trimmed phone saved here is what initView prefills on the next visit.
                SPUtils.put(LoginActivity.this, "phone", et_acount_enter.getText().toString().trim());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                LoginActivity.this.finish();
            } else {
                T.showShort(LoginActivity.this, messageLoginBean.getMessage());
            }
        }

        @Override
        public void onError(String s) {
            hideLoadingDialog();
            T.showShort(LoginActivity.this, s);
        }
    };


    public void tomanbt(View view) {

    }


    /****
     * 显示加载框
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /****
     * 显示加载框
     */
    public void showLoadingDialog(String loadText) {
        // The dialog layout must contain tv_load_dialog. The text is set before show so the dialog
        // appears with the new message.
        if (mLoadingDialog != null) {
            //获取提示文字的资源Id
            TextView loadingText = (TextView) mLoadingDialog.findViewById(R.id.tv_load_dialog);
            loadingText.setText(loadText);
            mLoadingDialog.show();
        }
    }

    /*******
     * 隐藏加载框
     *******/
    public void hideLoadingDialog() {
        // Dismisses only a dialog that is showing, so a call on a hidden dialog has no effect.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

}
