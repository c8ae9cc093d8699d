/*
 * Loads an AppPayBean through DataManager for the given parameter map and delivers it to an
 * attached AppPayView. onCreate must come first: it builds the DataManager used by getJonerPayZhi
 * and the CompositeSubscription that both the request and onStop use. Work runs on the io
 * scheduler, callbacks on the Android main thread. A stream that completes with no bean stored
 * leads to no view call at all, and an error reaches the view as the throwable's toString text.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.AppPayBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AppPayView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AppPayPre implements Presenter {

    private Context context;
    private AppPayView appPayView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private AppPayBean appPayBean;

    public AppPayPre(Context context){
        this.context = context;
    }
    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription =new CompositeSubscription();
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
        if(compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Any view not implementing AppPayView makes this cast throw ClassCastException.
        this.appPayView = (AppPayView)view;
    }

    public void getJonerPayZhi(Map<String,String> map){
        Observable<AppPayBean> listBeanObservable = dataManager.getJonerPayZhi(map);
        compositeSubscription.add(listBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppPayBean>() {
                    @Override
                    public void onCompleted() {
                        if (appPayBean!=null){
                            appPayView.onSuccess(appPayBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        appPayView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AppPayBean appPayBean) {
                        // Only the last emitted value survives here; onCompleted hands that one to
                        // the view once the stream ends.
                        AppPayPre.this.appPayBean = appPayBean;
                    }
                }));
    }
}
