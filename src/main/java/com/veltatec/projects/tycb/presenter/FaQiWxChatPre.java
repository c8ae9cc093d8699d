/*
 * Sends a parameter map to DataManager.getFaQiWxChat and reports the resulting AppWxBean, or the
 * error text, to the attached AppWxView. onCreate creates the DataManager and
 * CompositeSubscription, so it must come before getFaQiWxChat or onStop, and attachView must come
 * before any result. The request is subscribed on io and observed on the main thread; onNext
 * records the bean and onCompleted forwards it. onStop cancels what the composite holds.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.AppWxBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AppWxView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FaQiWxChatPre implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private AppWxView appWxView;
    /**
     * Shared result slot; never reset, so it keeps the previous bean if a later request emits
     * nothing.
     */
    private AppWxBean appWxBean;

    public void getFaQiWxChat(Map<String, String> params) {
        // Each call is an independent request whose Subscription joins the composite for onStop.
        Subscription subscribe = dataManager.getFaQiWxChat(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppWxBean>() {
                    @Override
                    public void onCompleted() {
                        // Success is reported once at completion, only when onNext has stored a
                        // bean.
                        if (appWxBean != null) {
                            appWxView.onSuccess(appWxBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream, so onCompleted does not run and no stale bean
                        // is delivered for this request.
                        appWxView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AppWxBean appWxBean1) {
                        appWxBean = appWxBean1;
                    }
                });
        compositeSubscription.add(subscribe);

    }

    public FaQiWxChatPre(Context context) {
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
        // Skipped if nothing was ever added; after unsubscribe, RxJava cancels any later add
        // immediately.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // The view must be an AppWxView, otherwise the cast throws.
        appWxView = (AppWxView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
