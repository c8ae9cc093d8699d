/*
 * Loads a BackMessBean for one order id through DataManager and reports it to an attached
 * BackMessView. onCreate creates the DataManager and the CompositeSubscription, so it has to
 * precede getOrderListBean and onStop. The request is subscribed on the io scheduler and observed
 * on the Android main thread. onNext keeps the result in a field and onCompleted forwards it only
 * when present; failures reach the view as the throwable's toString text.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.BackMessBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BackMessView;
import com.veltatec.projects.tycb.view.View;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BackOrderPre implements Presenter {

    private Context context;
    /**
     * Result of the last request; kept across calls and read only in onCompleted.
     */
    private BackMessBean backMessBean;
    private BackMessView backMessView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;

    public BackOrderPre(Context context){
        this.context = context;
    }
    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription =new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        if(compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException unless the view implements BackMessView.
        this.backMessView = (BackMessView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getOrderListBean(String orderid){
        // orderid is passed to DataManager unchanged, and the subscription is added to the
        // composite so onStop can cancel it.
        Observable<BackMessBean> bannListBeanObservable = dataManager.getOrderListBean(orderid);
    compositeSubscription.add(bannListBeanObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BackMessBean>() {
                @Override
                public void onCompleted() {
                    if (backMessBean != null) {
                        backMessView.onSuccess(backMessBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    backMessView.onError(e.toString());
                }

                @Override
                public void onNext(BackMessBean orderListBean) {
                    BackOrderPre.this.backMessBean = orderListBean;
                }
            }));
}


}
