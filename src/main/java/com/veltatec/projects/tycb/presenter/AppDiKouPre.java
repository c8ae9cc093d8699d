/*
 * Requests an AppDiKouBean from DataManager using a parameter map and reports it to an attached
 * AppDiKouView. onCreate creates the DataManager and the CompositeSubscription, so it must run
 * before getJonerDiKou or onStop, which both dereference them. The fetch is subscribed on the io
 * scheduler and observed on the Android main thread, so the view is only called on the UI thread.
 * onNext keeps the emitted bean in a field and onCompleted forwards it, so success is reported
 * once the stream ends rather than per item.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.AppDiKouBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AppDiKouView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AppDiKouPre implements Presenter {

    private Context context;
    private AppDiKouView appDiKouView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Holds the last bean from onNext; it persists between requests and is read by onCompleted.
     */
    private AppDiKouBean appDiKouBean;

    public AppDiKouPre(Context context){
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
        // An unsubscribed composite also unsubscribes anything added afterwards, so later requests
        // stay cancelled until onCreate makes a new one.
        if(compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        this.appDiKouView = (AppDiKouView)view;
    }

    public void getJonerDiKou(Map<String,String> map){
        Observable<AppDiKouBean> listBeanObservable = dataManager.getJonerDiKou(map);
        compositeSubscription.add(listBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppDiKouBean>() {
                    @Override
                    public void onCompleted() {
                        if (appDiKouBean!=null){
                            appDiKouView.onSuccess(appDiKouBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        appDiKouView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AppDiKouBean appDiKouBean) {
                        AppDiKouPre.this.appDiKouBean = appDiKouBean;
                    }
                }));
    }
}
