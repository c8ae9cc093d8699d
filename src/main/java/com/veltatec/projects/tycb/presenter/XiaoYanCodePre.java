/*
 * Sends DataManager.getXiaoYanCode with a parameter map and reports the reply to a WXBaseView as a
 * WXBaseBean or as an error message, using the same bean and view types as WXBasePresenter. The
 * call runs on the io scheduler with callbacks on the main thread. wxBaseBean is cleared when the
 * call starts, filled by onNext, and passed on by onCompleted. onCreate must run before the call,
 * and onStop cancels pending ones.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.WXBaseBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.WXBaseView;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class XiaoYanCodePre implements Presenter {

    private Context context;
    private DataManager dataManager;
    /**
     * Shared by all calls on this presenter, so a call started while another is pending clears the
     * field that the pending one will read.
     */
    private WXBaseBean wxBaseBean;
    private CompositeSubscription compositeSubscription;
    private WXBaseView wxBaseView;

    public XiaoYanCodePre(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        //实例化数据管理类
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStop() {
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Any View that is not a WXBaseView throws ClassCastException.
        wxBaseView = (WXBaseView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getXiaoYanCode(Map<String, String> parmasMap) {
        // Cleared here rather than in onNext, so an error reply, which never sets the field,
        // leaves it null. onCompleted then sends nothing beyond the onError message.
        wxBaseBean = null;
        compositeSubscription.add(
                dataManager.getXiaoYanCode(parmasMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (wxBaseBean != null) {
                                    wxBaseView.onSuccess(wxBaseBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors reach the view as toString text; the stack
                                // trace is not printed here.
                                wxBaseView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String str = new String(responseBody.bytes());
                                    JSONObject jsonObject = new JSONObject(str);
                                    // optInt reads a missing or non-numeric code as 0. Only
                                    // exactly 10000 is parsed into a WXBaseBean; any other code is
                                    // parsed into an ErrorCodeBean whose msg is sent to the view.
                                    if (jsonObject.optInt("code") == 10000) {
                                        Gson gson = new Gson();
                                        WXBaseBean booking = gson.fromJson(str, WXBaseBean.class);
                                        wxBaseBean = booking;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(str, ErrorCodeBean.class);
                                        wxBaseView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Read and parse failures are printed and reported to the view.
                                    e.printStackTrace();
                                    wxBaseView.onError(e.toString());
                                }
                            }
                        })
        );

    }
}
