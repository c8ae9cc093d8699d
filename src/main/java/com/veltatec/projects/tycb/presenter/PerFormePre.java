/*
 * Loads performance data for the parameter map through DataManager, which emits a ready
 * PerFormeceBean, and passes it to a PerFormeView. The constructor's Context is used only in
 * onCreate to create the DataManager and the CompositeSubscription. The request runs on the io
 * scheduler and reports on the main thread. The view field is read in every callback, so
 * attachView must come before getZhiDingTeamYeJi. onStop unsubscribes the shared set, after which
 * any new request is unsubscribed as soon as it is added.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.PerFormeceBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.PerFormeView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads the team's performance for a date and reports a PerFormeceBean to a PerFormeView. */
public class PerFormePre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private PerFormeView perFormeView;

    public PerFormePre(Context context) {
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
        perFormeView = (PerFormeView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getZhiDingTeamYeJi(Map<String, String> map) {
        compositeSubscription.add(dataManager.getZhiDingTeamYeJi(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PerFormeceBean>() {
                    // Remembers the emitted bean until completion. The view gets onSuccess only
                    // after onCompleted, and only if at least one bean arrived.
                    private PerFormeceBean perFormeceBean;

                    @Override
                    public void onCompleted() {
                        if (perFormeceBean != null) {
                            perFormeView.onSuccess(perFormeceBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onCompleted are exclusive in RxJava, so a failing request
                        // produces only this callback.
                        perFormeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(PerFormeceBean perFormeceBean) {
                        // Assigning through this. is required because the parameter hides the
                        // field.
                        this.perFormeceBean = perFormeceBean;
                    }
                }));
    }
}
