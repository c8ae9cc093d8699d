/*
 * Looks up a code for an order id through DataManager on the IO scheduler and gives the emitted
 * CodeBean to the attached CodeView on the main thread. The stream already yields a typed bean, so
 * any emitted value is treated as success without a code check. onCreate must come before
 * getOrderLingQuCode, and attachView before any reply; onStop cancels pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.CodeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.CodeView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads an order's receive code and reports a CodeBean to a CodeView. */
public class OrderCodePre implements Presenter {

    /**
     * Used only in onCreate to build the DataManager.
     */
    private Context context;
    private DataManager dataManager;
    /**
     * Holds subscriptions for onStop to cancel; null until onCreate.
     */
    private CompositeSubscription compositeSubscription;
    private CodeView codeView;

    public OrderCodePre(Context context) {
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
        // Left untouched when empty. Once it has been unsubscribed, any later add is cancelled at
        // once, until onCreate replaces it.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // The cast fails with ClassCastException for a view that is not a CodeView.
        codeView = (CodeView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getOrderLingQuCode(String orderId) {
        // The order id is passed as is; the request runs on an IO thread, and its callbacks run on
        // the main thread.
        compositeSubscription.add(dataManager.getOrderLingQuCode(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeBean>() {
                    // Keeps the last emitted bean for onCompleted; when it is null, nothing
                    // reaches the view.
                    private CodeBean codeBean;

                    @Override
                    public void onCompleted() {
                        if (codeBean != null) {
                            codeView.onSuccess(codeBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        codeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        // The field is reached through this. because the parameter hides it;
                        // repeated emissions overwrite.
                        this.codeBean = codeBean;
                    }
                }));
    }
}
