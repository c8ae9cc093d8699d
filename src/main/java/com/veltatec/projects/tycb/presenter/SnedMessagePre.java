/*
 * Asks DataManager for an SMS code using the caller's parameter map and reports the reply to the
 * attached WXBaseView. onCreate builds the DataManager and the CompositeSubscription, so it must
 * come before getMessageCodeM, and attachView must come before the reply. The call is made on the
 * io scheduler. The Observer runs on the main thread: onNext turns the raw body into a WXBaseBean
 * and onCompleted hands it over.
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

/** Presenter that sends an SMS code to the user and reports the WXBaseBean to a WXBaseView. */
public class SnedMessagePre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Cast from the View given to attachView, so a View of another type throws ClassCastException
     * there.
     */
    private WXBaseView wXBaseView;

    public SnedMessagePre(Context context) {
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
            // Using clear() rather than unsubscribe() leaves the composite open, so a request made
            // after stop is still delivered.
            compositeSubscription.clear();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        wXBaseView = (WXBaseView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getMessageCodeM(Map<String, String> map) {
        compositeSubscription.add(dataManager.getMessageCodeM(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Holds the parsed bean between onNext and onCompleted, and null means no
                    // success is reported.
                    private WXBaseBean wXBaseBean;

                    @Override
                    public void onCompleted() {
                        if (wXBaseBean != null) {
                            wXBaseView.onSuccess(wXBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        wXBaseView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The whole body is read into memory and then decoded with the
                            // platform default charset.
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // Only code 10000 is parsed as WXBaseBean. Any other code, or none,
                            // sends the ErrorCodeBean msg to onError.
                            if (jsonObject.optInt("code") == 10000) {
                                wXBaseBean = new Gson().fromJson(str, WXBaseBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                wXBaseView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // JSON or IO failures end here, and the bean stays null.
                            wXBaseView.onError(e.toString());
                        }
                    }
                }));
    }
}
