/*
 * Sends the caller's parameter map to DataManager.getStartKanJiaD and passes the StartDiKouBean it
 * emits to the attached StartDiKouView. DataManager delivers the bean already converted, so the
 * Observer only keeps the last value from onNext and reports it in onCompleted. onCreate must come
 * first to build the DataManager and the CompositeSubscription, and attachView must come before
 * any result.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.StartDiKouBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.StartDiKouView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that creates a bargain order paid by deduction and reports a StartDiKouBean to a StartDiKouView. */
public class StartKanJiaDPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private StartDiKouView startDiKouView;

    public StartKanJiaDPre(Context context) {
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
            // unsubscribe() cancels pending calls and closes the composite. A request added later
            // is unsubscribed at once, so a new onCreate is needed before issuing one.
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        startDiKouView = (StartDiKouView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getStartKanJiaD(Map<String, String> map) {
        compositeSubscription.add(dataManager.getStartKanJiaD(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartDiKouBean>() {
                    // If the stream completes without emitting, or emits null, this stays null and
                    // the view receives neither callback.
                    private StartDiKouBean startDiKouBean;

                    @Override
                    public void onCompleted() {
                        if (startDiKouBean != null) {
                            startDiKouView.onSuccess(startDiKouBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the request or in converting the reply reaches the view
                        // as the exception's toString.
                        startDiKouView.onError(e.toString());
                    }

                    @Override
                    public void onNext(StartDiKouBean startDiKouBean) {
                        this.startDiKouBean = startDiKouBean;
                    }
                }));
    }
}
