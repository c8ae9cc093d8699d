/*
 * Sends DataManager.getPayResultdata with a parameter map and delivers the parsed WithedMoneyBean,
 * or an error message, to the attached WithedMOneyView. Each call builds its own Observer, which
 * keeps its result in a private field rather than in the presenter, so no result state is shared
 * between calls. onCreate must run before the call, attachView before any reply, and onStop
 * cancels pending calls.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.WithedMoneyBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.WithedMOneyView;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WithedMoneyPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Holds a WithedMOneyView; it is set by attachView and used by every callback.
     */
    private WithedMOneyView withdMoenyView;

    public WithedMoneyPre(Context context) {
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
        // After unsubscribe, RxJava 1 cancels anything later added to this composite at once, so
        // onCreate must run again before new calls.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        withdMoenyView = (WithedMOneyView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getPayResultdata(Map<String, String> parmasMap) {

        compositeSubscription.add(
                dataManager.getPayResultdata(parmasMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            // Starts null for every call because each call creates a new Observer.
                            // Overlapping calls therefore cannot overwrite each other's bean, and
                            // an error reply leaves it null so onCompleted sends nothing.
                            private WithedMoneyBean moenyBean;

                            @Override
                            public void onCompleted() {
                                if (moenyBean != null) {
                                    withdMoenyView.onSuccess(moenyBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                withdMoenyView.onError(e.toString());

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // bytes() consumes the whole body. The text, in the platform
                                    // default charset, is parsed once by JSONObject and again by
                                    // Gson.
                                    String str = new String(responseBody.bytes());
                                    JSONObject jsonObject = new JSONObject(str);
                                    // Any code other than exactly 10000, including a missing one
                                    // that optInt reads as 0, is read as an ErrorCodeBean, and its
                                    // msg is sent to onError.
                                    if (jsonObject.optInt("code") == 10000) {
                                        Gson gson = new Gson();
                                        WithedMoneyBean booking = gson.fromJson(str, WithedMoneyBean.class);
                                        moenyBean = booking;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(str, ErrorCodeBean.class);
                                        withdMoenyView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Read and parse failures are printed and reported to the
                                    // view as an error.
                                    e.printStackTrace();
                                    withdMoenyView.onError(e.toString());
                                }
                            }
                        })
        );

    }
}
