/*
 * Passes a SignCode to DataManager.getDelectedOrder and reports the returned SureOrderBean, or the
 * failure text, to an attached SureOrderView. The constructor stores the Context only; onCreate
 * builds the DataManager and CompositeSubscription and so must come before getDelectedOrder or
 * onStop. The call runs on the io scheduler and its results come back on the main thread, where
 * onNext keeps the bean and onCompleted delivers it. onStop cancels whatever requests the
 * composite still tracks.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.SureOrderBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.SureOrderView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelecdOrderPres implements Presenter {
    private Context context;
    private DataManager dataManager;
    private SureOrderView sureOrderView;
    /**
     * Holds the last emitted bean between onNext and onCompleted and is never reset, so it carries
     * over into the next request.
     */
    private SureOrderBean orderBean;
    private CompositeSubscription compositeSubscription;
    public void getDelectedOrder(String SignCode) {
        // The Subscription is added after subscribe returns; since work runs on io, it is in the
        // composite before results normally arrive.
        Subscription subscribe = dataManager.getDelectedOrder(SignCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SureOrderBean>() {
                    @Override
                    public void onCompleted() {
                        // No onNext means no success callback; a stream that completes empty is
                        // silent toward the view.
                        if (orderBean != null) {
                            sureOrderView.onSuccess(orderBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                           // e.toString() is passed, so the view gets the exception class name and
                           // message rather than a server text.
                           sureOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(SureOrderBean sureOrderBean) {
                              orderBean=sureOrderBean;
                    }
                });
        compositeSubscription.add(subscribe);

    }
    public DelecdOrderPres(Context context){
        this.context=context;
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
        // Because completed subscriptions stay in the composite, this runs after any request;
        // after it, the composite cancels later additions immediately.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Anything other than a SureOrderView throws ClassCastException here.
        sureOrderView= (SureOrderView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
