/*
 * Asks DataManager to remove a cart entry by its string id and passes the BaseBean it emits to the
 * attached BaseView. Unlike the raw-body presenters, no code check happens here; whatever bean the
 * stream emits counts as success. onCreate must run before delectedCardItem, attachView before any
 * reply arrives, and onStop cancels pending calls.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BaseBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BaseView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that removes a cart item and reports the BaseBean result to a BaseView. */
public class DelectedItemPresenter implements Presenter {

    /**
     * Only used when onCreate builds the DataManager.
     */
    private Context context;
    private DataManager dataManager;
    /**
     * Collects request subscriptions for onStop; null until onCreate.
     */
    private CompositeSubscription compositeSubscription;
    private BaseView baseView;

    public DelectedItemPresenter(Context context) {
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
        // Left open when empty. Once it has been unsubscribed, anything added later is cancelled
        // at once, until onCreate replaces it.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException unless the view is a BaseView.
        baseView = (BaseView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void delectedCardItem(String cartId) {
        // The request runs on the IO scheduler, and its callbacks run on the main thread.
        compositeSubscription.add(dataManager.delectedCardItem(cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // Last bean from onNext. If the stream completes without emitting, onSuccess
                    // is not called and the view hears nothing.
                    private BaseBean baseBean;

                    @Override
                    public void onCompleted() {
                        if (baseBean != null) {
                            baseView.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Shadows the field by name, so this. is needed to store it; a later
                        // emission overwrites an earlier one.
                        this.baseBean = baseBean;
                    }
                }));
    }
}
