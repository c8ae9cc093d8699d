/*
 * Runs a search described by the caller's parameter map through DataManager and reports a
 * SerchBean or an error message to a SerchView. The constructor stores the Context, and onCreate
 * builds the DataManager and the subscription set from it; both onCreate and attachView must
 * precede getSerchResult. The request is subscribed on io and parsed on the main thread. Unlike
 * unsubscribe, onStop calls clear, which cancels the running requests but leaves the set usable,
 * so searches started after onStop still run without a new onCreate.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.SerchBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.SerchView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that searches goods by keyword or category and reports a SerchBean to a SerchView. */
public class SerachShopPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private SerchView serchView;

    public SerachShopPre(Context context) {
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
            // clear() unsubscribes and removes the current subscriptions but keeps the composite
            // open for later add calls.
            compositeSubscription.clear();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        serchView = (SerchView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getSerchResult(Map<String, String> map) {
        compositeSubscription.add(dataManager.getSerchResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Set only when the reply code is 10000. While it is null, onCompleted sends
                    // no success, which covers error replies and caught exceptions.
                    private SerchBean serchBean;

                    @Override
                    public void onCompleted() {
                        if (serchBean != null) {
                            serchView.onSuccess(serchBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        serchView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // bytes() reads the whole body, which is decoded with the platform
                            // default charset before parsing.
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // optInt returns 0 for a missing or non-numeric code. For example,
                            // {"code":10000,...} is parsed into a SerchBean, while
                            // {"code":3,"msg":"z"} sends "z" to onError.
                            if (jsonObject.optInt("code") == 10000) {
                                serchBean = new Gson().fromJson(str, SerchBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                // The error reply is parsed into ErrorCodeBean just to extract its
                                // message.
                                serchView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A malformed body or a read failure is reported here, so it does not
                            // also reach the stream's onError.
                            e.printStackTrace();
                            serchView.onError(e.toString());
                        }
                    }
                }));
    }
}
