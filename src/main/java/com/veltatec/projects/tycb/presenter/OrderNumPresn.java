/*
 * Requests the user's order list through DataManager, which already emits a typed OrderNumBean,
 * and hands that bean to an OrderNumView. The constructor only stores the Context; onCreate uses
 * it to build the DataManager and the subscription set. onCreate and attachView must therefore
 * both precede getUserOrderList. Work is subscribed on the io scheduler and callbacks arrive on
 * the main thread. onStop unsubscribes the shared CompositeSubscription, after which RxJava
 * unsubscribes any newly added request immediately.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.OrderNumBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.OrderNumView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads the user's group-buy orders and reports an OrderNumBean to an OrderNumView. */
public class OrderNumPresn implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private OrderNumView orderNumView;

    public OrderNumPresn(Context context) {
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
        orderNumView = (OrderNumView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getUserOrderList(Map<String, String> map) {
        compositeSubscription.add(dataManager.getUserOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderNumBean>() {
                    // Keeps the last emitted bean. onSuccess is sent only from onCompleted, so a
                    // stream that ends in onError or emits nothing never reaches the view's
                    // onSuccess.
                    private OrderNumBean orderNumBean;

                    @Override
                    public void onCompleted() {
                        if (orderNumBean != null) {
                            orderNumView.onSuccess(orderNumBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream failure reaches the view as e.toString(), the exception's
                        // class name followed by its message.
                        orderNumView.onError(e.toString());
                    }

                    @Override
                    public void onNext(OrderNumBean orderNumBean) {
                        // this. is needed because the parameter shadows the field of the same
                        // name.
                        this.orderNumBean = orderNumBean;
                    }
                }));
    }
}
