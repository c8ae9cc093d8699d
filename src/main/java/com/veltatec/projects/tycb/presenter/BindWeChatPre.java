/*
 * Sends a string parameter through DataManager.getJieBindMessage and turns the raw response body
 * into either a BindWeChatBean for the view or an error message. onCreate creates the DataManager
 * and CompositeSubscription, so it must run before getJieBindMessage or onStop. The request is
 * subscribed on the io scheduler, but the body is read and parsed in onNext on the Android main
 * thread because of observeOn. Only a response whose code field matches the success value leaves a
 * bean stored, and onCompleted reports success only then.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.BindWeChatBean;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BindWeChatView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BindWeChatPre implements Presenter {

    private Context context;
    private BindWeChatView bindWeChatView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Cleared at the start of every onNext, so it holds a bean only when the latest response
     * parsed as a success.
     */
    private BindWeChatBean bindWeChatBean;

    public BindWeChatPre(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        this.bindWeChatView = (BindWeChatView) view;
    }

    public void getJieBindMessage(String params) {
        Observable<ResponseBody> bindWeChatBeanObservable = dataManager.getJieBindMessage(params);
        compositeSubscription.add(bindWeChatBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (bindWeChatBean != null) {
                            bindWeChatView.onSuccess(bindWeChatBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        bindWeChatView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody bindWeChatBean) {
                        // Resetting first keeps a bean from an earlier response from being
                        // reported after an error response.
                        BindWeChatPre.this.bindWeChatBean = null;
                        try {
                            // bytes reads the whole body at once; the text is decoded with the
                            // platform default charset, which is UTF-8 on Android.
                            String json = new String(bindWeChatBean.bytes());
                            JSONObject obj = new JSONObject(json);
                            // optInt yields 0 when code is absent or not numeric, so such a body
                            // takes the error branch; for example a body with no code field is
                            // mapped to ErrorCodeBean and its msg is shown.
                            int code = obj.optInt("code");
                            // 10000 marks a successful response; anything else carries an error message
                            if (code == 10000) {
                                // The same JSON text is parsed a second time, now by Gson into the
                                // bean type.
                                BindWeChatBean bean = new Gson().fromJson(json, BindWeChatBean.class);
                                BindWeChatPre.this.bindWeChatBean = bean;
                            } else {
                                ErrorCodeBean errorCode = new Gson().fromJson(json,ErrorCodeBean.class);
                                // An error response still completes normally; the bean was cleared
                                // above, so onCompleted reports no success.
                                bindWeChatView.onError(errorCode.getMsg());
                            }
                        } catch (Exception e) {
                            // Read or parse failures are logged and reported to the view; without
                            // a stored bean, no success follows.
                            e.printStackTrace();
                            bindWeChatView.onError(e.toString());
                        }
                    }
                }));
    }
}
