/*
 * Fetches an order by its string id through DataManager on the IO scheduler and hands the emitted
 * CenterOrderBean to the attached OrderDetailCenView on the main thread. Decoding happens
 * upstream, so any bean emitted is treated as success with no code check here. The order onCreate,
 * then attachView, then getOrderDetails is required, and onStop cancels requests still running.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.CenterOrderBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.OrderDetailCenView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads a group-buy order's detail and reports a CenterOrderBean to an OrderDetailCenView. */
public class OrderDetailPresenter implements Presenter {

    /**
     * Read only by onCreate to build the DataManager.
     */
    private Context context;
    private DataManager dataManager;
    /**
     * Tracks request subscriptions for onStop; null until onCreate.
     */
    private CompositeSubscription compositeSubscription;
    private OrderDetailCenView orderDetailCenView;

    public OrderDetailPresenter(Context context) {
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
        // Nothing happens if it is empty. Once it has been unsubscribed, later add calls are
        // cancelled at once, until onCreate creates a new composite.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view is not an OrderDetailCenView.
        orderDetailCenView = (OrderDetailCenView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getOrderDetails(String orderid) {
        // The request is subscribed on an IO thread, and the callbacks run on the main thread.
        compositeSubscription.add(dataManager.getOrderDetails(orderid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CenterOrderBean>() {
                    // Stores the latest emission for onCompleted. An empty stream leaves it null,
                    // and the view then gets no callback.
                    private CenterOrderBean centerOrderBean;

                    @Override
                    public void onCompleted() {
                        if (centerOrderBean != null) {
                            orderDetailCenView.onSuccess(centerOrderBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderDetailCenView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CenterOrderBean centerOrderBean) {
                        // this. is needed because the parameter shadows the field; each emission
                        // overwrites the stored bean.
                        this.centerOrderBean = centerOrderBean;
                    }
                }));
    }
}
