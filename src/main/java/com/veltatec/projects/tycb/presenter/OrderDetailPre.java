/*
 * Loads detail for an integer order id through DataManager on the IO scheduler, reads the raw JSON
 * reply, and gives the attached OrderDetailView either an OrderDetailBean or an error text on the
 * main thread. onCreate must first create the DataManager and the CompositeSubscription, and
 * attachView must set the view before replies come. onStop cancels pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.OrderDetailBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.OrderDetailView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads a shop order's detail and reports an OrderDetailBean to an OrderDetailView. */
public class OrderDetailPre implements Presenter {

    /**
     * Only passed to DataManager in onCreate.
     */
    private Context context;
    private DataManager dataManager;
    /**
     * Owns the subscriptions of requests; null before onCreate, so an earlier getOrderDetail call
     * throws NullPointerException.
     */
    private CompositeSubscription compositeSubscription;
    private OrderDetailView orderDetailView;

    public OrderDetailPre(Context context) {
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
        // Skips unsubscribe when it has no subscriptions. After a real unsubscribe, later add
        // calls are cancelled at once, so onCreate must run again before new requests.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Casting to OrderDetailView throws ClassCastException for any other view.
        orderDetailView = (OrderDetailView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getOrderDetail(int order_id) {
        // The request runs off the main thread, and every callback returns to it for UI work.
        compositeSubscription.add(dataManager.getOrderDetail(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Filled in onNext only for a code of 10000 and read in onCompleted. On an
                    // error code or a parse failure it stays null, so only onError reaches the
                    // view.
                    private OrderDetailBean orderDetailBean;

                    @Override
                    public void onCompleted() {
                        if (orderDetailBean != null) {
                            orderDetailView.onSuccess(orderDetailBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // bytes() consumes the body in one go; the text uses the platform
                            // default charset.
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // optInt returns 0 when code is missing or non-numeric, which sends
                            // the reply down the error branch; e.g. code 10002 is decoded as
                            // ErrorCodeBean, and its msg is shown.
                            if (jsonObject.optInt("code") == 10000) {
                                orderDetailBean = new Gson().fromJson(str, OrderDetailBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                orderDetailView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Handles both unreadable bodies and invalid JSON by sending the
                            // exception's toString to the view.
                            e.printStackTrace();
                            orderDetailView.onError(e.toString());
                        }
                    }
                }));
    }
}
