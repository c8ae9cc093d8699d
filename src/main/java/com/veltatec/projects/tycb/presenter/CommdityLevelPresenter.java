/*
 * Requests a CommdityLevelBean from DataManager.getErLevelList with a parameter map and passes it
 * to the attached CommdityLevelView. Calls need the order constructor, onCreate, attachView, then
 * getErLevelList, since dataManager, compositeSubscription and the view are all null until then.
 * The observable is subscribed on the io scheduler and observed on the main thread; onNext only
 * stores the bean and onCompleted delivers it. onStop unsubscribes the shared
 * CompositeSubscription, which cancels requests still in flight.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.CommdityLevelBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.CommdityLevelView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CommdityLevelPresenter implements Presenter{
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private Context context;
    /**
     * Shared across requests and never cleared, so it always holds the most recent emitted bean.
     */
    private CommdityLevelBean commdityLevel;
    private CommdityLevelView commdityLevelView;
    /**
     * Each call starts an independent request; two overlapping calls both write commdityLevel, and
     * each completion delivers whichever bean was stored last.
     */
    public void getErLevelList(Map<String,String> params) {
        Subscription subscribe = dataManager.getErLevelList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommdityLevelBean>() {
                    @Override
                    public void onCompleted() {
                        // Null means nothing was emitted yet; in that case completion is silent
                        // and the view gets neither callback.
                        if (commdityLevel != null) {
                            commdityLevelView.onSuccess(commdityLevel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error terminates the stream, so onCompleted will not also run for
                        // this request.
                        commdityLevelView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CommdityLevelBean commdityLevelBean) {

                        commdityLevel = commdityLevelBean;

                    }
                });
        compositeSubscription.add(subscribe);

    }
    public CommdityLevelPresenter(Context context){
        this.context=context;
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
        // The hasSubscriptions check avoids unsubscribing an empty composite; after unsubscribe,
        // RxJava cancels any later add on arrival.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {

        // The cast throws ClassCastException unless the view implements CommdityLevelView.
        commdityLevelView= (CommdityLevelView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
