/*
 * Presenter that sends a parameter map to DataManager's address request and delivers the returned
 * UpAddressBean to an attached UpAddressView. onCreate must be called first to create the
 * DataManager and the subscription set, and attachView must be called before results arrive. The
 * request runs on an IO thread and the callbacks on the Android main thread; onStop cancels
 * requests still in the set.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.UpAddressBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.UpAddressView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpAddressPre implements Presenter {

    private Context context;
    private DataManager dataManager;
    private UpAddressView upAddressView;
    private CompositeSubscription compositeSubscription;
    private UpAddressBean addressBean;


    /**
     * The map is passed unchanged to DataManager; success is reported from onCompleted using the
     * bean that onNext stored.
     */
    public void getUpAddrerssDatas(Map<String, String> map) {
        compositeSubscription.add(dataManager.getUpAddrerssDatas(map).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<UpAddressBean>() {
                            @Override
                            public void onCompleted() {
                                // Nothing reaches the view if the stream completes without
                                // emitting a bean.
                                if (addressBean != null) {
                                    upAddressView.onSuccess(addressBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                upAddressView.onError(e.toString());
                            }

                            @Override
                            public void onNext(UpAddressBean bean) {
                                addressBean = bean;
                            }
                        }));
    }

    public UpAddressPre(Context context) {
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
    public void pause() {

    }

    @Override
    public void onStop() {
        // An unsubscribed CompositeSubscription cancels later additions immediately, so the
        // presenter needs onCreate again before new requests.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException for a view that is not an UpAddressView.
        upAddressView = (UpAddressView) view;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
