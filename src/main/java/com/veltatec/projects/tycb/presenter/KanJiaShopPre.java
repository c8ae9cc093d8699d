/*
 * Requests a KanJiaShopBean for a parameter map through DataManager and passes it to the attached
 * KanJiaShopView once the stream completes. onCreate creates the DataManager and
 * CompositeSubscription and must run before getCheckedShopOrder, and attachView must run before a
 * result arrives. The request is subscribed on the io scheduler and observed on the main thread,
 * and onStop cancels anything pending.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.KanJiaShopBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.KanJiaShopView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class KanJiaShopPre implements Presenter{
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private KanJiaShopView kanJiaShopView;
    /**
     * Holds the last emitted bean across calls, because nothing resets it. A null emission leaves
     * nothing for onCompleted to report.
     */
    private KanJiaShopBean jiaShopBean;
    public KanJiaShopPre(Context context){
        this.context  = context;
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
        kanJiaShopView = (KanJiaShopView) view;
    }

    @Override
    public void onStop() {
        // Unsubscribing the composite is permanent, so later requests need a new one from
        // onCreate.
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

    public void getCheckedShopOrder(Map<String,String> shopMap){
        compositeSubscription.add(dataManager.getCheckedShopOrder(shopMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KanJiaShopBean>() {
                    @Override
                    public void onCompleted() {
                        if (jiaShopBean!=null){
                            kanJiaShopView.onSuccess(jiaShopBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so the view gets only this
                        // string.
                        kanJiaShopView.onError(e.toString());
                    }

                    @Override
                    public void onNext(KanJiaShopBean kanJiaShopBean) {
                        jiaShopBean = kanJiaShopBean;
                    }
                }));
    }
}
