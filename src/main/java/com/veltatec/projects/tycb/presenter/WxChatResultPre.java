/*
 * Sends DataManager.getMessageWeChatCode with one string and turns the raw JSON reply into a
 * WxChatResultBean for the attached WxChatResultView. The request runs on the io scheduler and its
 * callbacks on the main thread, where onNext fills wxChatResultBean and onCompleted passes it on
 * when set. onCreate must run first to build the DataManager and CompositeSubscription. onStop
 * cancels requests still running.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.WxChatResultBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.WxChatResultView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述 ：weChat code
 */

public class WxChatResultPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    /**
     * Kept across calls and cleared only when a reply arrives, so it can still hold the bean from
     * the previous call until the next onNext.
     */
    private WxChatResultBean wxChatResultBean;
    private CompositeSubscription compositeSubscription;
    private WxChatResultView wxChatResultView;

    public WxChatResultPre(Context context) {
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
        // A View that is not a WxChatResultView throws ClassCastException.
        wxChatResultView = (WxChatResultView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getMessageWeChatCode(String s) {

        compositeSubscription.add(
                dataManager.getMessageWeChatCode(s)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (wxChatResultBean != null) {
                                    wxChatResultView.onSuccess(wxChatResultBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a stream error onCompleted never runs, so the view gets only
                                // this toString message and no earlier bean is shown.
                                wxChatResultView.onError(e.toString());

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // Reset for each reply, so a failed read or an error code leaves
                                // nothing for onCompleted to deliver.
                                wxChatResultBean = null;
                                try {
                                    String str = new String(responseBody.bytes());
                                    JSONObject jsonObject = new JSONObject(str);
                                    // A reply with code 10000 becomes a WxChatResultBean and
                                    // reaches onSuccess once the stream completes. A reply with
                                    // code 500, or with no code at all (optInt gives 0), becomes
                                    // an ErrorCodeBean whose msg goes to onError instead.
                                    if (jsonObject.optInt("code") == 10000) {
                                        Gson gson = new Gson();
                                        WxChatResultBean booking = gson.fromJson(str, WxChatResultBean.class);
                                        wxChatResultBean = booking;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(str, ErrorCodeBean.class);
                                        wxChatResultView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Failures reading or parsing the body are printed and
                                    // reported to the view.
                                    e.printStackTrace();
                                    wxChatResultView.onError(e.toString());
                                }
                            }
                        })
        );

    }
}
