/*
 * Sends DataManager.getWeChatMess with one string and turns the raw JSON reply into a
 * WeChatBindBean for the attached WeChatView. weChatBindBean is cleared when the call starts,
 * filled by onNext on the main thread, and handed to the view by onCompleted when set. onCreate
 * must precede the call, since the DataManager and CompositeSubscription are built there. onStop
 * cancels calls still in flight.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.WeChatBindBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.WeChatView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述 ：微信绑定  weChat
 */

public class WeChatBindPre implements Presenter {
    private Context context;
    private DataManager dataManager;
    private WeChatBindBean weChatBindBean;
    private CompositeSubscription compositeSubscription;
    /**
     * Must be set through attachView before a reply arrives, or the callbacks dereference null.
     */
    private WeChatView weChatView;

    public WeChatBindPre(Context context) {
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
        // A View of any other type throws ClassCastException.
        weChatView = (WeChatView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getWeChatMess(String s) {
        // The field is cleared at the start of the call, so a second call made while the first is
        // pending also clears the field that the first call's onCompleted reads. With one call at
        // a time, an error reply leaves null and only onError reaches the view.
        weChatBindBean = null;

        compositeSubscription.add(
                dataManager.getWeChatMess(s)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (weChatBindBean != null) {
                                    weChatView.onSuccess(weChatBindBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or stream failures go to the view as the Throwable's
                                // toString.
                                weChatView.onError(e.toString());

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String str = new String(responseBody.bytes());
                                    JSONObject jsonObject = new JSONObject(str);
                                    // Only an exact 10000 yields the bean. Any other code,
                                    // including a missing one that optInt reads as 0, is parsed as
                                    // an ErrorCodeBean whose msg is sent to onError, while the
                                    // stream then completes normally.
                                    if (jsonObject.optInt("code") == 10000) {
                                        Gson gson = new Gson();
                                        WeChatBindBean booking = gson.fromJson(str, WeChatBindBean.class);
                                        weChatBindBean = booking;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(str, ErrorCodeBean.class);
                                        weChatView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Read and parse failures are printed and reported to the view
                                    // as an error.
                                    e.printStackTrace();
                                    weChatView.onError(e.toString());
                                }
                            }
                        })
        );

    }
}
