/*
 * Requests a NewAddPepBean for a parameter map through DataManager and passes it to the attached
 * NewAddView once the stream completes. onCreate must precede getTodayNewPep because it creates
 * the DataManager and CompositeSubscription, and attachView must precede delivery. The request is
 * subscribed on the io scheduler and observed on the main thread, and onStop cancels anything
 * still pending.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.NewAddPepBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.NewAddView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewAddPepPre implements Presenter{
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private NewAddView newAddView;
    /**
     * Set by onNext and kept between calls because nothing clears it; onCompleted reports it only
     * when non-null.
     */
    private NewAddPepBean addPepBean;
    public NewAddPepPre(Context context){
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
        newAddView = (NewAddView) view;
    }

    @Override
    public void onStop() {
        // The unsubscribed composite cancels later additions at once, so reuse needs a fresh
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

    public void getTodayNewPep(Map<String,String> newAddMap){
        compositeSubscription.add(dataManager.getTodayNewPep(newAddMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewAddPepBean>() {
                    @Override
                    public void onCompleted() {
                        if (addPepBean!=null){
                            newAddView.onSuccess(addPepBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view as the Throwable's string, and onCompleted does
                        // not follow.
                        newAddView.onError(e.toString());
                    }

                    @Override
                    public void onNext(NewAddPepBean newAddPepBean) {
                        addPepBean = newAddPepBean;
                    }
                }));
    }
}
