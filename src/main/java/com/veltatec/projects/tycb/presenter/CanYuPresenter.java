/*
 * Sends a SignCode to DataManager.getJoinChouJiang and reports the resulting CanYuChouBean, or the
 * failure text, to the attached CanYuView. onCreate has to run after construction and before
 * getJoinChouJiang or onStop, as it creates the DataManager and CompositeSubscription. Work is
 * subscribed on the io scheduler and observed on the main thread, so the view callbacks run on the
 * UI thread. The emitted bean is kept in a field by onNext and only passed on in onCompleted, and
 * onStop cancels every request still tracked.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.CanYuChouBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.CanYuView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CanYuPresenter implements Presenter {
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private Context context;
    private CanYuChouBean yuChouBean;
    private CanYuView canYuView;
    /**
     * The SignCode goes to DataManager unchanged; the Subscription is added to the composite so
     * onStop can cancel it.
     */
    public void getJoinChouJiang( String SignCode) {
        Subscription subscribe = dataManager.getJoinChouJiang(SignCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CanYuChouBean>() {
                    @Override
                    public void onCompleted() {
                        // A stream that completes without onNext leaves yuChouBean as it was, null
                        // on the first call or an earlier result later.
                        if (yuChouBean != null) {

                            canYuView.onSuccess(yuChouBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.toString() gives the exception class name followed by its message, if
                        // any.
                        canYuView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CanYuChouBean canYuChouBean) {
                        yuChouBean=canYuChouBean;

                    }
                });
        compositeSubscription.add(subscribe);

    }
    public CanYuPresenter(Context context){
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
        // Skipped when nothing was ever added; otherwise the composite is unsubscribed for good
        // and later additions are cancelled immediately.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Must be a CanYuView or the cast throws; it must be set before the request finishes.
        canYuView= (CanYuView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {
    }
}
