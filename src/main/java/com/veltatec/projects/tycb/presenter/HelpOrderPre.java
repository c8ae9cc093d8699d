/*
 * Fetches order details for an order number through DataManager, which emits an already parsed
 * HelpOrderBean, and passes it to a HelpOrderView on the main thread. onCreate must run first to
 * create the DataManager and CompositeSubscription, and attachView must supply the view. onNext
 * stores each emitted bean and onCompleted reports the stored one. A stream that completes without
 * emitting therefore reports nothing unless a bean remains from an earlier call, and onStop
 * cancels pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.HelpOrderBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.HelpOrderView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HelpOrderPre implements Presenter{
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private HelpOrderView helpOrderView;
    /**
     * Not reset between calls, so it holds the last bean emitted by any request made through this
     * presenter.
     */
    private HelpOrderBean orderBean;
    public HelpOrderPre(Context context) {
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
        // An unsubscribed RxJava 1 composite unsubscribes anything added later, so onCreate must
        // run again before new requests after onStop.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view is a HelpOrderView.
        helpOrderView = (HelpOrderView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public void getHlepOrderDetailes(String orderNo){
        compositeSubscription.add(dataManager.getHlepOrderDetailes(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn (AndroidSchedulers.mainThread())
                .subscribe(new Observer<HelpOrderBean>(){

                    @Override
                    public void onCompleted() {
                        // If several beans are emitted, only the last one stored by onNext reaches
                        // the view.
                        if (orderBean != null) {
                            helpOrderView.onSuccess(orderBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx ends the stream here without calling onCompleted, so the view gets
                        // this message and no success for this request.
                        helpOrderView.onError(e.toString());
                    }

                    @Override
                    public void onNext(HelpOrderBean helpOrderBean) {
                        orderBean = helpOrderBean;
                    }
                }));
    }
}
