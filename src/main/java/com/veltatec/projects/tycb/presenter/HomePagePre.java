/*
 * Requests the home page shop list for a caller's parameter map through DataManager, which emits
 * parsed HpmeShaopBean objects, and delivers the result to a HomePageListView. Work is subscribed
 * on the io scheduler and observed on the Android main thread. onCreate must precede
 * getHomePageShopList because it builds the DataManager and CompositeSubscription, and attachView
 * must set the view first. onNext stores the bean in a field, onCompleted reports it, and onStop
 * cancels outstanding requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.HpmeShaopBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.HomePageListView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePagePre implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private HomePageListView homePageListView;
    /**
     * Never cleared between requests, so it keeps the last bean emitted by any call.
     */
    private HpmeShaopBean homeShopListBean;
    public HomePagePre(Context context) {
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
        // Once unsubscribed, the composite immediately unsubscribes later additions in RxJava 1,
        // so new requests require onCreate again.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Fails with ClassCastException unless the view implements HomePageListView.
        homePageListView = (HomePageListView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public void getHomePageShopList(Map<String, String> map){
        compositeSubscription.add(dataManager.getHomePageShopList(map)
                .subscribeOn(Schedulers.io())
                .observeOn (AndroidSchedulers.mainThread())
                .subscribe(new Observer<HpmeShaopBean>(){

                    @Override
                    public void onCompleted() {
                        // With no bean emitted by this or any earlier request, the view gets no
                        // callback at all.
                        if (homeShopListBean != null) {
                            homePageListView.onSuccess(homeShopListBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx skips onCompleted after an error, so the view sees only this message
                        // for the request.
                        homePageListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(HpmeShaopBean homeShopListBean) {

                        // The qualified this is required because the parameter has the same name
                        // as the field.
                        HomePagePre.this.homeShopListBean = homeShopListBean;
                    }
                }));
    }
}
