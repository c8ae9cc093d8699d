/*
 * Fetches an AssistKBean from DataManager for a single string parameter and reports it to an
 * attached AssistView. onCreate must run first, since it supplies the DataManager and the
 * CompositeSubscription that the request method AssistView and onStop use. The request runs on the
 * io scheduler and the observer runs on the Android main thread. onNext saves the bean,
 * onCompleted sends the saved bean to the view if there is one, and onError sends the throwable's
 * toString text.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.AssistKBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AssistView;
import com.veltatec.projects.tycb.view.View;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AssistPresenter implements Presenter {

    private Context context;
    private AssistView assistView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private AssistKBean assistKBean;

    public AssistPresenter(Context context){
        this.context = context;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription =new CompositeSubscription();
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        this.assistView = (AssistView)view;
    }

    /**
     * Starts the request; params is passed unchanged to getAssistDatas and the subscription is
     * tracked so onStop can cancel it.
     */
    public void AssistView(String params){
        Observable<AssistKBean> assistKBeanObservable = dataManager.getAssistDatas(params);
        compositeSubscription.add(assistKBeanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssistKBean>() {
                    @Override
                    public void onCompleted() {
                        if (assistKBean != null) {
                            assistView.onSuccess(assistKBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        assistView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AssistKBean assistKBean) {
                        // The parameter shadows the field, so the outer instance is named
                        // explicitly.
                        AssistPresenter.this.assistKBean = assistKBean;
                    }
                }));
    }
}
