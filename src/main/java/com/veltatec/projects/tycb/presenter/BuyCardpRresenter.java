/*
 * Fetches a BuyCardBean through DataManager with a caller-supplied parameter map and hands it to
 * the attached BuyCardView. The constructor only keeps the Context, so onCreate must run before
 * getBuyCardList or onStop, because it builds the DataManager and CompositeSubscription both use.
 * attachView must also precede any result, since every callback goes straight to buyCardView. The
 * request runs on the io scheduler and its callbacks on the Android main thread, and onStop
 * cancels whatever the composite holds.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BuyCardBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BuyCardView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BuyCardpRresenter  implements Presenter{
   private CompositeSubscription compositeSubscription;
   private DataManager dataManager;
   private Context context;
   /**
    * Last value from onNext; it is not reset per request, so a later request that completes
    * without emitting redelivers this earlier bean.
    */
   private BuyCardBean cardBean;
   private BuyCardView buyCardView;
    public BuyCardpRresenter(Context context){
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
        // Finished requests stay in the composite until unsubscribe, so this is true after any
        // request; once unsubscribed, RxJava unsubscribes anything added later at once.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // A view that is not a BuyCardView throws ClassCastException here.
        buyCardView= (BuyCardView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public void getBuyCardList(Map<String, String> params) {
        Subscription subscribe = dataManager.getBuyCardList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyCardBean>() {
                    @Override
                    public void onCompleted() {
                        // Success is reported only on completion and only if onNext stored
                        // something, so an empty stream gives no callback.
                        if (cardBean != null) {
                            buyCardView.onSuccess(cardBean);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream, so onCompleted does not follow and the view
                        // sees only this message.
                        buyCardView.onError(e.toString());
                    }

                    @Override
                    public void onNext(BuyCardBean buyCardBean) {
                        cardBean = buyCardBean;
                    }
                });
        compositeSubscription.add(subscribe);
    }
}
