/*
 * Requests a ZgJngReceodBean for a parameter map and shows it on a ZgJngReceodView. Unlike
 * YuDiKouPre and YuMinPrenenter, it gets typed beans from DataManager, so onNext only stores the
 * value and onCompleted hands it to the view once the stream ends. onCreate must run before
 * getReceorDetaikes, and onStop cancels outstanding requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.ZgJngReceodBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.ZgJngReceodView;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ZgJngReceodPre implements  Presenter {
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;

    public void getReceorDetaikes( Map<String,String> map) {
        Subscription subscription=dataManager.getReceorDetaikes(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZgJngReceodBean>() {
                    @Override
                    public void onCompleted() {
                     if (zgJngReceodBean!=null){
                         zgJngReceodView.onSuccess(zgJngReceodBean);
                     }
                    }

                    @Override
                    public void onError(Throwable e) {
                         // Any error from the stream arrives here and is passed on as its toString
                         // text, which includes the exception class name.
                         zgJngReceodView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ZgJngReceodBean zgJngReceodBean) {
                        // The parameter shadows the field, so the qualified ZgJngReceodPre.this is
                        // needed to store it; a plain assignment would only rewrite the parameter.
                        ZgJngReceodPre.this.zgJngReceodBean=zgJngReceodBean;
                    }
                });
        compositeSubscription.add(subscription);
    }

    private ZgJngReceodBean zgJngReceodBean;
    private ZgJngReceodView zgJngReceodView;

    public ZgJngReceodPre(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        dataManager=new DataManager(context);
        compositeSubscription=new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view passed in is not a ZgJngReceodView.
        zgJngReceodView= (ZgJngReceodView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
