/*
 * Loads a BannListBean from DataManager for a parameter map and delivers it to an attached
 * BannListView. onCreate has to run before getBannerList and onStop, since it creates the
 * DataManager and CompositeSubscription both rely on. The fetch runs on the io scheduler and its
 * callbacks run on the Android main thread, so the view is updated on the UI thread. A bean is
 * kept by onNext and reported by onCompleted; errors are reported as the throwable's toString
 * text.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BannListBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BannListView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BannListPresenter implements Presenter {

    private Context context;
    private BannListView bannListView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private BannListBean listBean;

    public BannListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // hasSubscriptions is false only before any request has been added or after unsubscribing,
        // so a presenter that never fetched keeps a usable composite.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        this.bannListView = (BannListView) view;
    }

    public void getBannerList(Map<String,String> params) {
        Observable<BannListBean> bannListBeanObservable = dataManager.getBannerList(params);
        compositeSubscription.add(bannListBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannListBean>() {
                    @Override
                    public void onCompleted() {
                        // No callback happens if the stream ended without any bean having been
                        // stored.
                        if (listBean != null) {
                            bannListView.onSuccess(listBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        bannListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BannListBean bannListBean) {
                        BannListPresenter.this.listBean = bannListBean;
                    }
                }));
    }
}
