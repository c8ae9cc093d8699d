/*
 * Loads a BargainDataBean from DataManager for a parameter map and reports it to an attached
 * BargainView. onCreate sets up the DataManager and the CompositeSubscription, so it must run
 * before getShopCXlassFlyList or onStop. The request is subscribed on the io scheduler and
 * observed on the Android main thread, so the view is called on the UI thread. onNext stores the
 * emitted bean and onCompleted reports it if one is stored; onError reports the throwable's
 * toString text.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BargainDataBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BargainView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BarginListPre implements Presenter {

    private Context context;
    /**
     * Last bean stored by onNext; it survives across requests until overwritten.
     */
    private BargainDataBean bargainDataBean;
    private BargainView bargainView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;

    public BarginListPre(Context context) {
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
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException when the view is not a BargainView.
        this.bargainView = (BargainView) view;
    }

    public void getShopCXlassFlyList(Map<String, String> params) {
        Observable<BargainDataBean> bargainDataBeanObservable = dataManager.getShopCXlassFlyList(params);
        compositeSubscription.add(bargainDataBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BargainDataBean>() {
                    @Override
                    public void onCompleted() {
                        if (bargainDataBean != null) {
                            bargainView.onSuccess(bargainDataBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        bargainView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BargainDataBean bargainDataBean) {
                        // The parameter has the same name as the field, so the field is reached
                        // through BarginListPre.this.
                        BarginListPre.this.bargainDataBean = bargainDataBean;
                    }
                }));
    }
}
