/*
 * Requests a MyIntegralBean for a given url string through DataManager and passes it to the
 * attached MyIntegralView when the stream completes. onCreate must come first, because it creates
 * the DataManager and CompositeSubscription, and attachView must come before delivery. The request
 * is subscribed on the io scheduler with callbacks on the main thread, and onStop cancels pending
 * requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.MyIntegralBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.MyIntegralView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyIntegralPre implements Presenter{
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private MyIntegralView myIntegralView;
    /**
     * Holds the last emitted bean and is never reset, so it persists across calls.
     */
    private MyIntegralBean integralBean;
    public MyIntegralPre(Context context){
        this.context = context;
    }
    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        myIntegralView = (MyIntegralView) view;
    }

    @Override
    public void onStop() {
        // After this, the composite cancels anything added to it, until onCreate replaces it.
        if (compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getMyChouJiaNumbers(String url){
        compositeSubscription.add(dataManager.getMyChouJiaNumbers(url).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<MyIntegralBean>() {
            @Override
            public void onCompleted() {
                if (integralBean!=null){
                    myIntegralView.onSuccess(integralBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onCompleted, so onSuccess is not called.
                myIntegralView.onError(e.toString());
            }

            @Override
            public void onNext(MyIntegralBean myIntegralBean) {
                integralBean = myIntegralBean;
            }
        }));
    }
}
