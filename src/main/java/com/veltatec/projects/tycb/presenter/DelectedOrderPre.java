/*
 * Sends a SignCode through DataManager.getOrderDelected and shows the resulting BackMessBean, or
 * the error text, on the attached BackMessView. Use follows a fixed order: construct with a
 * Context, call onCreate to build the DataManager and CompositeSubscription, attach the view, then
 * request. Work is done on the io scheduler and observed on the main thread so the view can be
 * touched directly. onNext only records the bean; onCompleted forwards it, and onStop cancels all
 * tracked requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BackMessBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BackMessView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DelectedOrderPre implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private BackMessView backMessView;
    /**
     * Shared by every request from this presenter; it keeps the last emitted value until a later
     * onNext replaces it.
     */
    private BackMessBean backMessBean;
    /**
     * The SignCode is passed through unchanged; nothing here validates it, so an empty or null
     * value goes to DataManager as is.
     */
    public void getOrderDelected(String SignCode) {
        Subscription subscribe = dataManager.getOrderDelected(SignCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BackMessBean>() {
                    @Override
                    public void onCompleted() {
                        // Success is sent once per completed request, and only when some bean has
                        // been stored.
                        if (backMessBean != null) {
                            backMessView.onSuccess(backMessBean);
                           }
                    }

                    @Override
                    public void onError(Throwable e) {
                        backMessView.onError(e.toString());
                    }


                    @Override
                    public void onNext(BackMessBean backMessBean1) {
                        // The parameter name differs from the field so that this assignment writes
                        // the outer field.
                        backMessBean=backMessBean1;
                    }
                });



        compositeSubscription.add(subscribe);

    }
    public DelectedOrderPre (Context context){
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
        // Unsubscribing stops pending requests; the composite cannot be reused afterwards unless
        // onCreate builds a new one.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {

        // Requires a BackMessView; any other view type fails the cast.
        backMessView= (BackMessView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
