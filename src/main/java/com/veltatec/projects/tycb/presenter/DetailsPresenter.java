/*
 * Requests shop details for a SignCode through DataManager.getDetailsshaop and hands the
 * ShopDetailsBean, or the error text, to the attached DetailsShopView. The constructor only keeps
 * the Context; onCreate builds the DataManager and CompositeSubscription and must run before the
 * request or onStop. The stream is subscribed on the io scheduler and observed on the main thread;
 * onNext keeps the bean and onCompleted forwards it. onStop cancels any request still held by the
 * composite.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.ShopDetailsBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.DetailsShopView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DetailsPresenter implements Presenter{
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private Context context;
    private DetailsShopView detailsShopView;
    /**
     * Survives across requests; a new request only replaces it if it emits.
     */
    private ShopDetailsBean shopDetailsBean;
    public DetailsPresenter(Context context){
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
        // Empty composites are skipped; a used one is unsubscribed, after which adding to it
        // cancels the new request at once.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // A view of any other type than DetailsShopView throws on this cast.
        detailsShopView= (DetailsShopView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    /**
     * Each call starts its own request; overlapping calls share shopDetailsBean, so completions
     * deliver the latest stored value.
     */
    public void getDetailsshaop(String SignCode){
        Subscription subscribe = dataManager.getDetailsshaop(SignCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetailsBean>() {
                    @Override
                    public void onCompleted() {
                        // Null here means nothing was emitted, and then the view hears nothing for
                        // this request.
                        if (shopDetailsBean != null) {
                            detailsShopView.onSuccess(shopDetailsBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the exception's class name and message from toString.
                        detailsShopView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ShopDetailsBean shopDetailsBean1) {
                        // Distinct parameter name keeps this a write to the field that onCompleted
                        // reads.
                        shopDetailsBean=shopDetailsBean1;
                    }
                });
        compositeSubscription.add(subscribe);
    }
}
