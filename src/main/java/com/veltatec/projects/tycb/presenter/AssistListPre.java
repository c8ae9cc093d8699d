/*
 * Retrieves an AssistListBean through DataManager for a map of request parameters and shows it on
 * an AssistListView. Call onCreate before getAssListDatas or onStop, because it creates the
 * DataManager and CompositeSubscription they use. Loading happens on the io scheduler; results are
 * delivered on the Android main thread. The observer stores each emitted bean and reports the
 * stored one on completion, so the view gets one success callback per completed request.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.AssistListBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AssistListView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AssistListPre implements Presenter {

    private Context context;
    private AssistListView assistListView;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private AssistListBean listBean;

    public AssistListPre(Context context){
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
        if(compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        this.assistListView = (AssistListView)view;
    }

    public void getAssListDatas(Map<String,String> params){
        // The local name listBean is the pending observable; the stored result is the field, which
        // is why the observer qualifies it with AssistListPre.this.
        Observable<AssistListBean> listBean = dataManager.getAssListDatas(params);
        compositeSubscription.add(listBean
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssistListBean>() {
                    @Override
                    public void onCompleted() {
                        // Skipped when no bean has ever been stored, leaving the view without a
                        // callback.
                        if (AssistListPre.this.listBean!=null) {
                            assistListView.onSuccess(AssistListPre.this.listBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        assistListView.onError(e.toString());
                    }

                    @Override
                    public void onNext(AssistListBean listBean) {
                        AssistListPre.this.listBean = listBean;
                    }
                }));
    }
}
