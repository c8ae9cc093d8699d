/*
 * Fetches a BargainDetailBean through DataManager for one string parameter and shows it on an
 * attached BargainDetailView. onCreate must come before getBargainDetailes or onStop, because both
 * use the DataManager and CompositeSubscription it creates. The request is subscribed on the io
 * scheduler and observed on the Android main thread. onNext records the bean and onCompleted
 * forwards the recorded bean when there is one, while onError passes the throwable's toString text
 * to the view.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BargainDetailBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BargainDetailView;
import com.veltatec.projects.tycb.view.View;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BargainDetailPre implements Presenter {

    private Context context;
    private BargainDetailView bargainDetailView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Latest detail emitted; it stays set after a request ends and is what onCompleted reports.
     */
    private BargainDetailBean detailBean;

    public BargainDetailPre(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        if (compositeSubscription.hasSubscriptions()) {
            // After this the composite unsubscribes any new work immediately, so onCreate must run
            // again before fetching.
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException for a view of another type.
        this.bargainDetailView = (BargainDetailView) view;
    }

    public void getBargainDetailes(String params) {
        Observable<BargainDetailBean> bargainDetailBeanObservable = dataManager.getBargainDetailes(params);
        compositeSubscription.add(bargainDetailBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BargainDetailBean>() {
                    @Override
                    public void onCompleted() {
                        if (detailBean != null) {
                            bargainDetailView.onSuccess(detailBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        bargainDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BargainDetailBean bargainDetailBean) {
                        BargainDetailPre.this.detailBean = bargainDetailBean;
                    }
                }));
    }
}
