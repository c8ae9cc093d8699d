/*
 * Phone-number login screen. onCreate styles the system bars, registers with TActivityManager,
 * binds views and builds the loading dialog. initView then pre-fills the saved phone number and
 * jumps straight to MainActivity when a stored access token is non-empty. onViewClicked switches
 * among password login, closing, WeChat authorization, requesting an SMS code and opening the user
 * agreement page. The code request needs a non-empty phone number and the toggle in iv_sadfzzzz
 * selected, and its answer arrives in messageView, which opens InputCodeActivity with the phone
 * number on code 10000.
 */
package com.veltatec.projects.tycb.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.MessageBean;
import com.veltatec.projects.tycb.presenter.MessagePresenter;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.DialogHelper;
import com.veltatec.projects.tycb.utils.Route;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.view.MessageView;
import com.veltatec.projects.tycb.widget.T;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class LoginMainInterfaceActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. The selected state of iv_sadfzzzz gates the SMS code
     * request.
     */
    ImageView iv_sadfzzzz;
    TextView tv_get_message_code;
    TextInputEditText et_phone_login;
    /**
     * Stays null until onCreate builds it, which is why the show and hide helpers check for null.
     */
    public Dialog mLoadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_login_main_interface);
        TActivityManager.getInstance().addActivity(this);
        // Must follow setContentView because binding searches the window's decor view, and
        // initView relies on et_phone_login being bound here.
        ButterKnife.bind(this);
        mLoadingDialog = DialogHelper.getLoadingDialog(this);
        initView();

    }

    private void initView() {
        // The phone number written by the last code request pre-fills the field. A non-empty
        // access token means the login screen is skipped.
        String phone1 = (String) SPUtils.get(LoginMainInterfaceActivity.this, "phone", "");
        String code = (String) SPUtils.get(LoginMainInterfaceActivity.this, "access_token", "");
        if (phone1 != null) {
            et_phone_login.setText(phone1);
        }
        // The presenter is created and attached before the token check, so onDestroy's onStop call
        // has a presenter even when this activity finishes at once.
        messagePresenter = new MessagePresenter(this);
        messagePresenter.onCreate();
        messagePresenter.attachView(messageView);

        // finish removes this screen after MainActivity starts, so going back from MainActivity
        // does not return to login.
        if (!TextUtils.isEmpty(code)) {
            Intent main = new Intent(LoginMainInterfaceActivity.this, MainActivity.class);
            startActivity(main);
            finish();
        }

    }

    private MessagePresenter messagePresenter;

    /**
     * Receives the result of getMessageCode. Both callbacks first hide the dialog shown in
     * onViewClicked. Only code 10000 moves on, and any other success code leaves the user here
     * with the dialog closed and no message.
     */
    MessageView messageView = new MessageView() {
        @Override
        public void onSuccess(MessageBean messageBean) {
            hideLoadingDialog();
            if (messageBean.getCode() == 10000) {
                T.showShort(LoginMainInterfaceActivity.this, messageBean.getMessage());
                Intent loginIntent = new Intent(LoginMainInterfaceActivity.this, InputCodeActivity.class);
                // The field is read again when the response arrives, so an edit made while waiting
                // is what gets passed on.
                loginIntent.putExtra("phone", et_phone_login.getText().toString().trim());
                startActivity(loginIntent);
                finish();
            }
        }

        @Override
        public void onError(String message) {
            hideLoadingDialog();
            T.showShort(LoginMainInterfaceActivity.this, message);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initView always creates the presenter during onCreate, so it is set when this runs.
        messagePresenter.onStop();
        T.hind();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same T.hind call is made in onPause, onStop and onDestroy, so it runs at whichever
        // of these steps the activity reaches.
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    //应用签名的SHA1值
    public String getSHA1Signature(Context context) {
        String result = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed.
            byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] hash = digest.digest(signatureBytes);
            StringBuilder builder = new StringBuilder();
            byte[] bytes = hash;
            int length = hash.length;

            // Each byte becomes two upper-case hex digits followed by a colon, and b & 255 maps
            // signed bytes to 0..255. For example, bytes 0x0A and 0xFF give "0A:FF:", with "A"
            // padded to "0A".
            for (int i = 0; i < length; ++i) {
                byte b = bytes[i];
                String hex = Integer.toHexString(b & 255).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    builder.append("0");
                }

                builder.append(hex);
                builder.append(":");
            }

            return builder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when the package lookup or the SHA1 digest fails, in which case it returns
        // null.
        return result;
    }

    public void onViewClicked(View view) {
        // A second click filter on top of the binding's debounced listener: when Route.isFastClick
        // returns true, the tap is ignored entirely.
        if (Route.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pass_login:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_black_main:
                this.finish();
                break;
            case R.id.iv_wechat_login:
                // Authorization is attempted only when a package named com.tencent.mm is
                // installed. Otherwise a toast is shown instead.
                if (isWeixinAvilible(this)) {
                    weChatLogin();
                } else {
                    T.showShort(this, "\u8bf7\u5b89\u88c5\u5fae\u4fe1\u518d\u8fdb\u884c\u64cd\u4f5c!");
                }
                break;
            case R.id.tv_get_message_code:
                String phone = et_phone_login.getText().toString().trim();
                boolean agree_code = this.iv_sadfzzzz.isSelected();
                // The input is trimmed first, so a whitespace-only phone number stops here as
                // empty.
                if (TextUtils.isEmpty(phone) || phone == null) {
                    T.showShort(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801\uff01");
                    return;
                }
                // This check runs on every tap, so the request never goes out without the toggle
                // selected, whatever the button's clickable state.
                if (!agree_code) {
                    T.showShort(this, "\u8bf7\u9605\u8bfb\u5e76\u52fe\u9009\u7528\u6237\u534f\u8bae!");

                } else {
                    // The dialog is dismissed by messageView's callbacks. The phone number is
                    // saved before the request, so it pre-fills the field next time even if the
                    // request fails.
                    showLoadingDialog("\u9a8c\u8bc1\u7801\u53d1\u9001\u4e2d\u3002\u3002\u3002");
                    SPUtils.put(this, "phone", et_phone_login.getText().toString().trim());
                    messagePresenter.getMessageCode(phone);
                }
                break;
            case R.id.iv_sadfzzzz:
                // Each tap flips the selection, swaps the toggle icon and the button background,
                // and makes tv_get_message_code clickable only while the toggle is selected.
                if (iv_sadfzzzz.isSelected()) {
                    iv_sadfzzzz.setSelected(false);
                    iv_sadfzzzz.setBackground(getResources().getDrawable(R.mipmap.icon_wxz));
                    tv_get_message_code.setBackground(getResources().getDrawable(R.drawable.button_shap_gradient));
                    tv_get_message_code.setClickable(false);
                } else {
                    iv_sadfzzzz.setSelected(true);
                    iv_sadfzzzz.setBackground(getResources().getDrawable(R.mipmap.icon_asdd));
                    tv_get_message_code.setClickable(true);
                    tv_get_message_code.setBackground(getResources().getDrawable(R.drawable.secected_bt_shapes));
                }
                break;
            case R.id.tv_shouz:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url","https://h5.app.example/h5app/#/userAgreement");
                intent2.putExtra("title","\u7528\u6237\u534f\u8bae");
                startActivity(intent2);
                break;
        }

    }


    // 调用微信登录
    private void weChatLogin() {
        // A new API instance is created and the app id registered on every call before the
        // authorization request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "com.veltatec.projects.tycb";
        //向微信发送请求
        api.sendReq(req);
    }

    /**
     * 判断微信是否安装
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Compares every installed package name, fetched with flags 0. It returns false when the
        // list is null or contains no match.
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

    /**
     * Shows the dialog with whatever text it last displayed.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialog(String x) {
        if (mLoadingDialog != null) {
            // Expects the dialog layout to hold a TextView with id tv_load_dialog, whose text is
            // replaced before the dialog is shown.
            TextView viewById = (TextView) mLoadingDialog.findViewById(R.id.tv_load_dialog);
            viewById.setText(x);
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // The isShowing check lets both messageView callbacks call this even when no dialog is
        // open.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
