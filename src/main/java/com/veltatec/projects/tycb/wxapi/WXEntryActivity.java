/*
 * Receives WeChat SDK callbacks for login and share, and turns a successful login into an app
 * session. onCreate connects a WeChatBindPre presenter to the weChatView callback, then hands the
 * launching intent to IWXAPI, which calls onResp. A successful login response carries a code,
 * which getAccessToken passes to the presenter. The presenter's answer arrives in weChatView,
 * which either opens BindWeChatActivity with a random value or stores a token and opens
 * MainActivity. The loading dialog created in onResp is the same one weChatView dismisses, so the
 * presenter's callback has to follow a login response.
 */
package com.veltatec.projects.tycb.wxapi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.projects.tycb.activity.BindWeChatActivity;
import com.veltatec.projects.tycb.activity.MainActivity;
import com.veltatec.projects.tycb.bean.WeChatBindBean;
import com.veltatec.projects.tycb.presenter.WeChatBindPre;
import com.veltatec.projects.tycb.utils.DialogUtil;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.view.WeChatView;
import com.veltatec.projects.tycb.widget.T;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Compared against resp.getType() to tell a login response from a share response.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    private WeChatBindPre weChatBindPre;
    /**
     * Assigned only in the login branch of onResp, and dismissed in both weChatView callbacks.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weChatBindPre = new WeChatBindPre(this);
        weChatBindPre.onCreate();
        // The weChatView field initializer has already run by the time onCreate executes, so a
        // non-null view is attached here.
        weChatBindPre.attachView(weChatView);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Dispatches the intent that started this activity to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Stays null for a successful login and for a user cancel, so no toast is shown at the end
        // in those cases.
        String result = null;

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // The login branch does not finish the activity; it stays open until
                        // weChatView gets the presenter's answer.
                        loadingDialog = DialogUtil.createLoadingDialog(this,"微信登录中...");
                        //拿到了微信返回的code,立马再去请求access_token
                        String code = ((SendAuth.Resp) resp).code;
                        getAccessToken(code);
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        T.showShort(this, "分享成功！");
                        finish();
                        result = "分享成功";
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消了,不提示
                finish();
                break;
            default:
                // Any other error code is reported by type: a login shows 登录失败, and every other
                // type, including unknown ones, shows 分享失败.
                result = resp.getType() == RETURN_MSG_TYPE_LOGIN ? "登录失败" : "分享失败";
                finish();
                break;
        }

        if (result != null) {
            T.showShort(this, result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter's onCreate call made during creation.
        weChatBindPre.onStop();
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


    /**
     * 微信发送到本应用的请求,不做处理
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Receives the presenter's result for the login code; both methods dismiss loadingDialog,
     * which onResp must have created first.
     */
    WeChatView weChatView = new WeChatView() {
        @Override
        public void onSuccess(WeChatBindBean weChatBindBean) {
            loadingDialog.dismiss();
            //去登录
            if (weChatBindBean.isSuccess()) {
                // Status 0 sends the server's random value to BindWeChatActivity. Status 1 saves
                // the token under access_token in SPUtils before opening MainActivity. Any other
                // value takes neither branch, and the activity stays open.
                switch (weChatBindBean.getData().getStatus()) {
                    case 0:
                        String random = weChatBindBean.getData().getRandom();
                        Intent intent1 = new Intent(WXEntryActivity.this, BindWeChatActivity.class);
                        intent1.putExtra("random",random);
                        startActivity(intent1);
                        finish();
                        break;
                    case 1:
                        String token = weChatBindBean.getData().getToken();
                        SPUtils.put(WXEntryActivity.this,"access_token",token);
                        startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                        finish();
                        break;
                }
            } else {
                // When isSuccess is false the message is shown, but the activity is not finished.
                T.showShort(WXEntryActivity.this, weChatBindBean.getMsg());
            }
        }

        @Override
        public void onError(String errormsg) {
            loadingDialog.dismiss();
            T.showShort(WXEntryActivity.this, errormsg);
            finish();
        }
    };

    /**
     * 获取整个授权过程中的access_token
     */
    private void getAccessToken(String code) {
        // The result comes back asynchronously through weChatView rather than as a return value.
        weChatBindPre.getWeChatMess(code);

    }


}
