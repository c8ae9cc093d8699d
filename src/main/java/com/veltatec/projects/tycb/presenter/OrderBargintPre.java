/*
 * Requests a bargain-order list through DataManager with a string map, running on the IO
 * scheduler, and delivers the emitted OrderBargaintBean to the attached OrderBargainView on the
 * main thread. The bean comes in already decoded, so nothing here checks a response code. Calls
 * must follow the order onCreate, attachView, then getOrderBargainList; onStop cancels requests
 * that have not finished.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.OrderBargaintBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.OrderBargainView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads the user's bargain orders and reports an OrderBargaintBean to an OrderBargainView. */
public class OrderBargintPre implements Presenter {

    /**
     * Only consumed by onCreate when it constructs the DataManager.
     */
    private Context context;
    private DataManager dataManager;
    /**
     * Gathers request subscriptions so onStop can cancel them; null until onCreate.
     */
    private CompositeSubscription compositeSubscription;
    private OrderBargainView orderBargainView;

    public OrderBargintPre(Context context) {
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
        // Skips unsubscribe when it is empty. Once it has been unsubscribed, later add calls are
        // cancelled at once, so onCreate must build a new one.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException when the view is not an OrderBargainView.
        orderBargainView = (OrderBargainView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getOrderBargainList(Map<String, String> map) {
        // The map is forwarded unchanged. Subscription happens on an IO thread, and observation on
        // the main thread.
        compositeSubscription.add(dataManager.getOrderBargainList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderBargaintBean>() {
                    // Holds the most recent emission until onCompleted. A stream that ends without
                    // emitting leaves it null, and then nothing is sent.
                    private OrderBargaintBean orderBargaintBean;

                    @Override
                    public void onCompleted() {
                        if (orderBargaintBean != null) {
                            orderBargainView.onSuccess(orderBargaintBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderBargainView.onError(e.toString());
                    }

                    @Override
                    public void onNext(OrderBargaintBean orderBargaintBean) {
                        // this. separates the field from the same-named parameter; each new
                        // emission replaces the stored one.
                        this.orderBargaintBean = orderBargaintBean;
                    }
                }));
    }
}
