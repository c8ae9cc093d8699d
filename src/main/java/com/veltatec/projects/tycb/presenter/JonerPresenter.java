/*
 * Requests a JonerPepBean for a parameter map through DataManager, which emits it already parsed,
 * and passes it to the attached JonerView. onCreate creates the DataManager and
 * CompositeSubscription and must precede getJonerPepNums, and attachView must precede delivery.
 * Work is subscribed on the io scheduler with callbacks on the main thread, and onStop cancels
 * pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.JonerPepBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.JonerView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JonerPresenter implements Presenter{
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private JonerView jonerView;
    /**
     * Holds the last bean emitted by any request of this presenter and is not reset between calls.
     * onCompleted reports it only when it is non-null.
     */
    private JonerPepBean jonerPepBean;

    public JonerPresenter(Context context){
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
        jonerView = (JonerView) view;
    }

    @Override
    public void onStop() {
        // After this unsubscribe, the composite cancels anything added to it later at once.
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

    public void getJonerPepNums(Map<String,String> jonerMap){
        compositeSubscription.add(dataManager.getJonerPepNums(jonerMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JonerPepBean>() {
                    @Override
                    public void onCompleted() {
                        if (jonerPepBean!=null){
                            jonerView.onSuccess(jonerPepBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion failures reach the view as the Throwable's string
                        // form. onCompleted does not follow an error, so onSuccess is skipped.
                        jonerView.onError(e.toString());
                    }

                    @Override
                    public void onNext(JonerPepBean jonerPepBean) {
                        JonerPresenter.this.jonerPepBean = jonerPepBean;
                    }
                }));
    }
}
