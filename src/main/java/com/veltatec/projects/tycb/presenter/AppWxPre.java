/*
 * Fetches an AppWxBean from DataManager for a parameter map and passes it to the attached
 * AppWxView. onCreate must run before getJonerWxChat, since it sets up the DataManager and the
 * CompositeSubscription holding each request. The observable is subscribed on the io scheduler and
 * observed on the Android main thread. onNext only records the bean; onCompleted reports it when
 * one is present, and onError sends the throwable's toString text instead.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.AppWxBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AppWxView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AppWxPre implements Presenter {

    private Context context;
    private AppWxView appWxView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    /**
     * Written by onNext and read by onCompleted, both on the main thread; it is not reset before a
     * new request.
     */
    private AppWxBean appWxBean;

    public AppWxPre(Context context){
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
        // Unsubscribing cancels every pending request; the composite then cancels anything added
        // to it until onCreate replaces it.
        if(compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        this.appWxView = (AppWxView)view;
    }

   public void getJonerWxChat(Map<String,String> map){
        Observable<AppWxBean> listBeanObservable = dataManager.getJonerWxChat(map);
        compositeSubscription.add(listBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppWxBean>() {
                    @Override
                    public void onCompleted() {
                        if (appWxBean!=null){
                            appWxView.onSuccess(appWxBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        appWxView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AppWxBean appWxBean) {
                        AppWxPre.this.appWxBean = appWxBean;
                    }
                }));
    }
}
