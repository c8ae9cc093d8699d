/*
 * Sends DataManager.getZhongJiangDestfdj with one string and passes the WinnerBean it emits to the
 * attached WinnerView. The DataManager returns an already parsed WinnerBean, so no code check or
 * JSON handling happens here. onCreate must run before the request, and attachView before a result
 * arrives. onStop cancels pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.WinnerBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.WinnerView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述 ：中奖信息
 */


public class WinnerPresenter implements Presenter {
    private Context context;
    private DataManager dataManager;
    /**
     * Never cleared between requests, so onCompleted delivers whatever bean was last stored. That
     * bean may come from an earlier request if the current one emits nothing.
     */
    private WinnerBean bean;
    private CompositeSubscription compositeSubscription;
    private WinnerView winnerView;


    public WinnerPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();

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
    public void attachView(View v) {
        winnerView = (WinnerView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getZhongJiangDestfdj(String s) {
        compositeSubscription.add(
                dataManager.getZhongJiangDestfdj(s)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<WinnerBean>() {
                            @Override
                            public void onCompleted() {
                                if (bean != null) {
                                    winnerView.onSuccess(bean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error means onCompleted does not run, so the view gets this
                                // message and no onSuccess.
                                winnerView.onError(e.toString());
                            }

                            @Override
                            public void onNext(WinnerBean winnerBean) {
                                // Each emitted bean replaces the previous one; only the last is
                                // shown, once the stream completes.
                                bean = winnerBean;
                            }
                        })
        );

    }
}
