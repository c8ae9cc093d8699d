/*
 * Fetches a message list for the given parameters through DataManager, which emits a
 * PinGouMessBean, and forwards it to a PinGouMessView. onCreate builds the DataManager from the
 * constructor's Context and creates the subscription set. It must run before getMessageList, as
 * must attachView. Each request is subscribed on the io scheduler with callbacks on the main
 * thread. onStop unsubscribes the set, and RxJava then cancels anything added later, so reusing
 * the presenter needs another onCreate.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.PinGouMessBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.PinGouMessView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads the group-buy messages and reports a PinGouMessBean to a PinGouMessView. */
public class PinGouMessPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private PinGouMessView pinGouMessView;

    public PinGouMessPre(Context context) {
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
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        pinGouMessView = (PinGouMessView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getMessageList(Map<String, String> map) {
        compositeSubscription.add(dataManager.getMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PinGouMessBean>() {
                    // The latest bean from onNext, held until the stream completes. It stays null
                    // if nothing is emitted, in which case the view hears nothing on success.
                    private PinGouMessBean pinGouMessBean;

                    @Override
                    public void onCompleted() {
                        if (pinGouMessBean != null) {
                            pinGouMessView.onSuccess(pinGouMessBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view only as e.toString(), with no separate error
                        // code.
                        pinGouMessView.onError(e.toString());
                    }

                    @Override
                    public void onNext(PinGouMessBean pinGouMessBean) {
                        // this. separates the field from the parameter of the same name.
                        this.pinGouMessBean = pinGouMessBean;
                    }
                }));
    }
}
