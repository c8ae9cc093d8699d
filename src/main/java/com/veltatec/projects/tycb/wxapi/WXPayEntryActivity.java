/*
 * Receives the WeChat pay result and reports it to the user as a toast. onCreate and onNewIntent
 * both pass their intent to IWXAPI, so a result delivered to an already running instance still
 * reaches onResp. On a successful payment it also posts to ConfirmOrderActivity.confirmLiveData so
 * observers of the order screen are notified.
 */
package com.veltatec.projects.tycb.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.projects.tycb.activity.ConfirmOrderActivity;
import com.veltatec.projects.tycb.widget.T;

/**
 * 微信支付结果回调页
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

	private static final String TAG = "hb";

    /**
     * Kept as a field because onNewIntent reuses the same instance.
     */
    private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "APPID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Makes later getIntent calls return the newest intent instead of the one that created the
		// activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onResp, errCode = " + resp.errCode);
		String result = "";

		// A response of any other type skips the switch; result stays empty, but the toast below
		// is still shown.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
				case 0:
					result = "微信支付成功";
					// postValue may be called from any thread; observers of confirmLiveData
					// receive the string 10000.
					ConfirmOrderActivity.confirmLiveData.postValue("10000");
					finish();
					break;
				// -1 and -2 are the SDK's general-error and user-cancel codes; both messages
				// append errCode and errStr.
				case -1:
					result = "微信支付失败:" + resp.errCode + "," + resp.errStr;
					finish();
					break;
				case -2:
					result = "微信支付取消:" + resp.errCode + "," + resp.errStr;
					finish();
					break;
				default:
					result = "微信支付未知异常:" + resp.errCode + "," + resp.errStr;
					finish();
					break;
			}
		}

		T.showShort(this, result);
	}

	@Override
	public void onReq(BaseReq req) {
	}

}
