/*
 * Sends orderId to DataManager.getSureOrder and forwards the SureOrderBean it emits to the
 * attached SureOrderView. The call is subscribed on the io scheduler and observed on the main
 * thread. The bean is stored in onNext and delivered on completion, while a failure goes to
 * onError instead. onCreate creates the DataManager and CompositeSubscription that getSureOrder
 * relies on, so it must come first.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.SureOrderBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.SureOrderView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that confirms receipt of a bargain order and reports the SureOrderBean to a SureOrderView. */
public class SureOrderPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private SureOrderView sureOrderView;

    public SureOrderPre(Context context) {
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
            // unsubscribe() cancels the pending call and leaves the composite closed. Later
            // requests are cancelled as they are added until onCreate runs again.
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        sureOrderView = (SureOrderView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getSureOrder(String orderId) {
        compositeSubscription.add(dataManager.getSureOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SureOrderBean>() {
                    private SureOrderBean sureOrderBean;

                    @Override
                    public void onCompleted() {
                        // A completed stream with no bean produces no callback at all.
                        if (sureOrderBean != null) {
                            sureOrderView.onSuccess(sureOrderBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the exception's toString, which starts with its class
                        // name.
                        sureOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(SureOrderBean sureOrderBean) {
                        this.sureOrderBean = sureOrderBean;
                    }
                }));
    }
}
