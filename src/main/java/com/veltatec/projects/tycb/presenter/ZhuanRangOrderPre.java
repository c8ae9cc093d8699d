/*
 * Asks DataManager for a BackMessBean for one order id and shows it on a BackMessView. The typed
 * stream is subscribed on an io thread and observed on the main thread. onNext keeps the bean in a
 * field, onCompleted hands it to the view, and onError forwards the exception text. onCreate must
 * run before getOrderBackData, and onStop cancels pending calls.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BackMessBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BackMessView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ZhuanRangOrderPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private BackMessView backMessView;
    /**
     * Holds the latest bean emitted by the stream until onCompleted; if the stream emits several
     * times, only the last one is delivered.
     */
    private BackMessBean backMessBean;


    public void getOrderBackData(String orderId) {
        Subscription subscription=dataManager.getOrderBackData(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BackMessBean>() {
                    @Override
                    public void onCompleted() {
                       if (backMessBean!=null){
                           backMessView.onSuccess(backMessBean);
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        backMessView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BackMessBean backMessBean) {
                        ZhuanRangOrderPre.this.backMessBean=backMessBean;
                    }
                });
        // Tracking the subscription lets onStop cancel it; a cancelled request reaches neither
        // onSuccess nor onError.
        compositeSubscription.add(subscription);
    }

    public ZhuanRangOrderPre(Context context) {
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
       // Throws ClassCastException if the view passed in is not a BackMessView.
       backMessView= (BackMessView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
