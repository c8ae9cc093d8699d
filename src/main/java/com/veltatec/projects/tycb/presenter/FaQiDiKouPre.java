/*
 * Sends a parameter map to DataManager.getFaQiDiKou and reports the returned AppDiKouBean, or the
 * error text, to the attached AppDiKouView. The required order is constructor, onCreate,
 * attachView, then getFaQiDiKou, since the DataManager, CompositeSubscription and view are null
 * until set. The request is subscribed on the io scheduler and observed on the main thread. onNext
 * stores the bean, onCompleted delivers it only if one was stored, and onStop cancels tracked
 * requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.AppDiKouBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AppDiKouView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FaQiDiKouPre implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private AppDiKouView appDiKouView;
    /**
     * Written by onNext and read by onCompleted; it keeps its value into later requests.
     */
    private AppDiKouBean appDiKouBean;

    public void getFaQiDiKou(Map<String, String> params) {
        // Adding to the composite lets onStop cancel this request if it is still running.
        Subscription subscribe = dataManager.getFaQiDiKou(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppDiKouBean>() {
                    @Override
                    public void onCompleted() {
                        // An empty response stream completes here with no value and gives the view
                        // no callback.
                        if (appDiKouBean != null) {
                            appDiKouView.onSuccess(appDiKouBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream, so no success callback follows for this
                        // request.
                        appDiKouView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AppDiKouBean appDiKouBean1) {
                        appDiKouBean = appDiKouBean1;
                    }
                });
        compositeSubscription.add(subscribe);

    }

    public FaQiDiKouPre(Context context) {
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
        // Finished subscriptions remain in the composite, so this unsubscribes after any earlier
        // request; the composite then cancels later additions.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // The cast requires an AppDiKouView and throws ClassCastException otherwise.
        appDiKouView = (AppDiKouView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
