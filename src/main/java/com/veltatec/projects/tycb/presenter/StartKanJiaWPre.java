/*
 * Requests an order through DataManager.getStartKanJiaW with the caller's parameter map and
 * reports the StartWhatBean it emits to the attached StartWchatView. Work runs on the io scheduler
 * and results on the main thread. The Observer stores the emitted bean in onNext and only calls
 * onSuccess when the stream completes. onCreate has to run first to create the DataManager and
 * CompositeSubscription, and attachView must run before a result arrives.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.StartWhatBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.StartWchatView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that creates a bargain order paid by WeChat and reports a StartWhatBean to a StartWchatView. */
public class StartKanJiaWPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private StartWchatView startWchatView;

    public StartKanJiaWPre(Context context) {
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
            // unsubscribe() also marks the composite as finished, so a request made afterwards is
            // dropped unless onCreate runs again.
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        startWchatView = (StartWchatView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getStartKanJiaW(Map<String, String> map) {
        compositeSubscription.add(dataManager.getStartKanJiaW(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartWhatBean>() {
                    // Stays null when nothing is emitted, in which case completion reports
                    // nothing.
                    private StartWhatBean startWhatBean;

                    @Override
                    public void onCompleted() {
                        if (startWhatBean != null) {
                            startWchatView.onSuccess(startWhatBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        startWchatView.onError(e.toString());
                    }

                    @Override
                    public void onNext(StartWhatBean startWhatBean) {
                        // Assigns to the field, not to the parameter of the same name, so
                        // onCompleted sees the value.
                        this.startWhatBean = startWhatBean;
                    }
                }));
    }
}
