/*
 * Creates an order through DataManager.getStartKanJiaP from the caller's parameter map and reports
 * the StartPayBean it emits to the attached StartPayView. The request subscribes on the io
 * scheduler and observes on the main thread, so the view is called on the UI thread. onCreate must
 * run before the request, since it builds the DataManager and the CompositeSubscription.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.StartPayBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.StartPayView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that creates a bargain order paid by Alipay and reports a StartPayBean to a StartPayView. */
public class StartKanJiaPPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private StartPayView startPayView;

    public StartKanJiaPPre(Context context) {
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
            // After unsubscribe() the composite stays closed and any later add() is cancelled
            // immediately. This presenter issues no more requests until onCreate builds a new
            // composite.
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        startPayView = (StartPayView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getStartKanJiaP(Map<String, String> map) {
        compositeSubscription.add(dataManager.getStartKanJiaP(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartPayBean>() {
                    // Only the last onNext value survives, and onCompleted sends it if it is
                    // non-null.
                    private StartPayBean startPayBean;

                    @Override
                    public void onCompleted() {
                        if (startPayBean != null) {
                            startPayView.onSuccess(startPayBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors bypass onCompleted, so the view gets onError alone.
                        startPayView.onError(e.toString());
                    }

                    @Override
                    public void onNext(StartPayBean startPayBean) {
                        this.startPayBean = startPayBean;
                    }
                }));
    }
}
