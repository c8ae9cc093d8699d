/*
 * Loads a DetainListBean from DataManager.getZhiDingPinOrder using a parameter map and passes it
 * to the attached DetailsListView. onCreate must be called before getZhiDingPinOrder or onStop,
 * because it creates the DataManager and the CompositeSubscription they use. The request runs on
 * the io scheduler and its callbacks on the main thread; onNext stores the bean and onCompleted
 * delivers it if present. Cancellation of all open requests happens in onStop through the shared
 * composite.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.DetainListBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.DetailsListView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DetailsListPre implements Presenter{
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private DetailsListView detailsListView;
    /**
     * Result slot written by onNext; not cleared between calls, so an empty later request
     * redelivers the previous list.
     */
    private DetainListBean detainListBean;
    public DetailsListPre(Context context){
        this.context=context;
    }
    @Override
    public void onCreate() {
        // A fresh CompositeSubscription here also makes the presenter usable again after onStop
        // unsubscribed the old one.
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (compositeSubscription.hasSubscriptions()) {
            // Unsubscribes every request ever added, finished or not, since the composite keeps
            // them until then.
            compositeSubscription.unsubscribe();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // The cast fails with ClassCastException if the view is not a DetailsListView.
        detailsListView= (DetailsListView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    /**
     * The map is handed to DataManager unchanged; its keys and values are whatever the caller
     * supplies.
     */
    public void getZhiDingPinOrder(Map<String,String>parms){
        Subscription subscribe = dataManager.getZhiDingPinOrder(parms).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetainListBean>() {
                    @Override
                    public void onCompleted() {
                        // Completion without a stored bean sends nothing, so the view may get no
                        // callback at all.
                        if (detainListBean != null) {
                            detailsListView.onSuccess(detainListBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError the stream is over and onCompleted is not called for this
                        // request.
                        detailsListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(DetainListBean listBean) {
                        detainListBean=listBean;

                    }
                });
        compositeSubscription.add(subscribe);

    }
}
