/*
 * Requests a BargainListBean from DataManager for a parameter map and hands it to an attached
 * BargainListView. onCreate creates the DataManager and the CompositeSubscription, and
 * getShopListBargain and onStop both dereference them, so onCreate must be called first. Loading
 * runs on the io scheduler; results and errors come back on the Android main thread. Each onNext
 * overwrites the stored bean, and onCompleted reports whichever bean was stored last.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BargainListBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BargainListView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BargainShopPre implements Presenter {

    private Context context;
    private BargainListView bargainListView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Set on the main thread by onNext and read by onCompleted; never cleared.
     */
    private BargainListBean listBean;

    public BargainShopPre(Context context) {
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
        this.bargainListView = (BargainListView)view;
    }

    public void getShopListBargain(Map<String,String> params){
        // The map goes to DataManager unchanged; adding the subscription lets onStop cancel the
        // request while it is running.
        Observable<BargainListBean> bargainListBeanObservable = dataManager.getShopListBargain(params);
        compositeSubscription.add(bargainListBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BargainListBean>() {
                    @Override
                    public void onCompleted() {
                        if (listBean != null) {
                            bargainListView.onSuccess(listBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the throwable's toString text, which holds its class name
                        // and message.
                        bargainListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BargainListBean bargainListBean) {
                        BargainShopPre.this.listBean = bargainListBean;
                    }
                }));
    }


}
