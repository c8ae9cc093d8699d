/*
 * Requests a class list for the given parameters through DataManager, which emits a PinGouBean,
 * and delivers it to a PinGouView. The Context stored by the constructor is turned into a
 * DataManager in onCreate, together with the subscription set. attachView must set the view before
 * getShopClassList, since each callback calls it directly. Work runs on the io scheduler and
 * results come back on the main thread. onStop unsubscribes the set, after which newly added
 * requests are cancelled at once.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.PinGouBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.PinGouView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads the group-buy goods classes and reports a PinGouBean to a PinGouView. */
public class PinGouPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private PinGouView pinGouView;

    public PinGouPre(Context context) {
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
        pinGouView = (PinGouView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getShopClassList(Map<String, String> map) {
        compositeSubscription.add(dataManager.getShopClassList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PinGouBean>() {
                    // Keeps the emitted bean so onCompleted can deliver it. If no bean was
                    // emitted, it stays null and no success is sent.
                    private PinGouBean pinGouBean;

                    @Override
                    public void onCompleted() {
                        if (pinGouBean != null) {
                            pinGouView.onSuccess(pinGouBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because RxJava ends a stream with either onError or onCompleted, a
                        // failed request never also triggers onSuccess.
                        pinGouView.onError(e.toString());
                    }

                    @Override
                    public void onNext(PinGouBean pinGouBean) {
                        // this. is needed since the parameter shadows the field.
                        this.pinGouBean = pinGouBean;
                    }
                }));
    }
}
