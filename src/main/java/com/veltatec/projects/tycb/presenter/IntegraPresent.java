/*
 * Requests integral data for a picNum string through DataManager, which emits parsed IntegraBean
 * objects, and forwards the result to an IntegraView. The request is subscribed on the io
 * scheduler and observed on the Android main thread. onCreate must come before getCheckedDatasfd
 * to create the DataManager and CompositeSubscription, and attachView must provide the view.
 * onNext keeps the bean, onCompleted reports it, and onStop unsubscribes pending work.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.IntegraBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.IntegraView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IntegraPresent implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private IntegraView integraView;
    /**
     * Not reset before a request, so it holds the latest bean emitted by any call.
     */
    private IntegraBean integraBean;
    public IntegraPresent(Context context) {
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
        // An unsubscribed RxJava 1 composite unsubscribes later additions immediately, so onCreate
        // must run again before new requests.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // ClassCastException results if the view is not an IntegraView.
        integraView = (IntegraView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public void getCheckedDatasfd(String picNum){
        compositeSubscription.add(dataManager.getCheckedDatasfd(picNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IntegraBean>() {
                    @Override
                    public void onCompleted() {
                        // Only the last bean stored by onNext is reported, once per completed
                        // stream.
                        if (integraBean != null) {
                            integraView.onSuccess(integraBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error Rx ends the stream without onCompleted, so no success
                        // follows.
                        integraView.onError(e.toString());
                    }

                    @Override
                    public void onNext(IntegraBean integraBean) {
                        // Qualified because the parameter shadows the field; a bare assignment
                        // would leave the field unchanged.
                        IntegraPresent.this.integraBean = integraBean;
                    }
                })
        );
    }
}
