/*
 * Sends one pay-back request built from the caller's parameter map and reports a PayBackBean or an
 * error message to a PayBackBeanView. The constructor only stores the Context, which onCreate
 * turns into a DataManager and a CompositeSubscription. Both onCreate and attachView must run
 * before getPayBackResult. The request is subscribed on the io scheduler, and the JSON parsing in
 * onNext happens on the main thread. onStop unsubscribes the shared set, which then cancels any
 * request added later, so the presenter needs a fresh onCreate before it can be reused.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.PayBackBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.PayBackBeanView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that creates a shop order and reports the PayBackBean to a PayBackBeanView. */
public class PayBackPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private PayBackBeanView payBackBeanView;

    public PayBackPre(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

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
    public void attachView(View view) {
        payBackBeanView = (PayBackBeanView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getPayBackResult(Map<String, String> map) {
        compositeSubscription.add(dataManager.getPayBackResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Set only by a reply whose code is 10000. A null value tells onCompleted that
                    // the view was already told about an error or that nothing was parsed.
                    private PayBackBean payBackBean;

                    @Override
                    public void onCompleted() {
                        if (payBackBean != null) {
                            payBackBeanView.onSuccess(payBackBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        payBackBeanView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // bytes() consumes the whole body. It is decoded with the platform
                            // default charset before JSON parsing.
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // optInt returns 0 for a missing or non-numeric code. For example,
                            // {"code":10000,...} fills payBackBean, while {"msg":"x"} reports "x".
                            if (jsonObject.optInt("code") == 10000) {
                                payBackBean = new Gson().fromJson(str, PayBackBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                // The error reply is parsed again only to pull its message, and
                                // payBackBean stays null.
                                payBackBeanView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a read failure ends here instead of in the
                            // stream's onError, so the view receives this single message.
                            e.printStackTrace();
                            payBackBeanView.onError(e.toString());
                        }
                    }
                }));
    }
}
