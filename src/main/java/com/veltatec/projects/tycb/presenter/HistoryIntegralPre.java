/*
 * Loads history integral data with no arguments through DataManager, which emits ready-parsed
 * HistoryIntegralBean objects, and hands the result to a HistoryIntegralView. The request runs on
 * the io scheduler and its callbacks on the Android main thread. onCreate creates the DataManager
 * and CompositeSubscription, so it must precede getHistoryIntegralDatas. attachView must provide
 * the view before callbacks fire. The bean is kept in a field between onNext and onCompleted, and
 * onStop unsubscribes anything still pending.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.HistoryIntegralBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.HistoryIntegralView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HistoryIntegralPre implements Presenter{
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private HistoryIntegralView historyIntegralView;
    /**
     * Keeps the last bean from any call, since nothing clears it before a new request.
     */
    private HistoryIntegralBean historyIntegralBean;
    public HistoryIntegralPre(Context context) {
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
        // After this, RxJava 1 unsubscribes any new subscription added to the composite, so
        // requests need a new onCreate.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // A view that is not a HistoryIntegralView causes a ClassCastException.
        historyIntegralView = (HistoryIntegralView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public void getHistoryIntegralDatas(){
        compositeSubscription.add(dataManager.getHistoryIntegralDatas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HistoryIntegralBean>(){

                    @Override
                    public void onCompleted() {
                        // Success is reported once, at completion, with the most recently stored
                        // bean.
                        if (historyIntegralBean != null) {
                            historyIntegralView.onSuccess(historyIntegralBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error Rx does not call onCompleted, so no success follows this
                        // message.
                        historyIntegralView.onError(e.toString());
                    }

                    @Override
                    public void onNext(HistoryIntegralBean historyIntegralBean) {
                        // The qualified this is needed because the parameter shadows the field;
                        // without it only the parameter would be assigned.
                        HistoryIntegralPre.this.historyIntegralBean = historyIntegralBean;
                    }
                }));
    }
}
