/*
 * Sends a parameter map to DataManager.getFaQiPay and passes the returned AppPayBean, or the error
 * text, to the attached AppPayView. onCreate must run after the constructor and before getFaQiPay
 * or onStop, because it builds the DataManager and CompositeSubscription. Work happens on the io
 * scheduler and results arrive on the main thread. The bean from onNext is delivered in
 * onCompleted, and onStop cancels every request still held.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.AppPayBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AppPayView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FaQiPayPre implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private AppPayView appPayView;
    /**
     * Last emitted bean, kept across requests until a later onNext overwrites it.
     */
    private AppPayBean appPayBean;

    public void getFaQiPay(Map<String, String> params) {
        // The params map is passed through unchanged; the resulting Subscription is tracked for
        // cancellation in onStop.
        Subscription subscribe = dataManager.getFaQiPay(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppPayBean>() {
                    @Override
                    public void onCompleted() {
                        // Only a stored bean is delivered; completion without onNext leaves the
                        // view without a callback.
                        if (appPayBean != null) {
                            appPayView.onSuccess(appPayBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // toString yields the exception class name plus its message, which is all
                        // the view receives.
                        appPayView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AppPayBean appPayBean1) {
                        appPayBean = appPayBean1;
                    }
                });
        compositeSubscription.add(subscribe);

    }

    public FaQiPayPre(Context context) {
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
        // Unsubscribing ends all pending requests; a new onCreate is needed before requests can be
        // tracked again.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Fails with ClassCastException unless the view implements AppPayView.
        appPayView = (AppPayView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
