/*
 * Runs one order-list request for an OrderListView and turns the raw JSON reply into either a
 * success or an error callback. onCreate must run first to build the DataManager and the
 * subscription set. attachView must run before getOrderList, because the callbacks call the view
 * without a null check. The request is subscribed on the io scheduler and its callbacks are
 * delivered on the Android main thread. onStop unsubscribes the shared CompositeSubscription, and
 * RxJava then unsubscribes at once anything added later, so another onCreate is needed before a
 * new request.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.OrderListBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.OrderListView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.litepal.LitePalApplication;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads one page of shop orders and reports an OrderListBean to an OrderListView. */
public class OrderListPresenter implements Presenter {

    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private OrderListView orderListView;

    @Override
    public void onCreate() {
        // No context is passed to this presenter, so the DataManager is built from LitePal's
        // application context.
        dataManager = new DataManager(LitePalApplication.getContext());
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
        // The cast throws ClassCastException if the view does not implement OrderListView.
        orderListView = (OrderListView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getOrderList(Map<String, String> map) {
        compositeSubscription.add(dataManager.getOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Holds the parsed reply between onNext and onCompleted. It stays null when
                    // the code check fails or parsing throws, so onCompleted then sends nothing.
                    private OrderListBean orderListBean;

                    @Override
                    public void onCompleted() {
                        if (orderListBean != null) {
                            orderListView.onSuccess(orderListBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // bytes() reads the whole body, which is then decoded with the
                            // platform default charset.
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // optInt yields 0 when code is missing or not numeric, so such a reply
                            // takes the error branch. For example, {"code":10000,...} becomes the
                            // bean, while {"code":0,"msg":"x"} sends "x" to onError.
                            if (jsonObject.optInt("code") == 10000) {
                                orderListBean = new Gson().fromJson(str, OrderListBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                orderListView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            orderListView.onError(e.toString());
                        }
                    }
                }));
    }
}
