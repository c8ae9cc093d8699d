/*
 * Fetches one result for a parameter map and hands it to an attached YuDiKouView. onCreate must
 * run before getResultData because it creates the DataManager and the CompositeSubscription, and
 * attachView must run before a response arrives. The request runs on an io thread, while onNext,
 * onError and onCompleted run on the main thread, so the view is touched only there. onNext parses
 * the raw body and either keeps a success bean in a field or reports the server's message, and
 * onCompleted then delivers the kept bean. onStop cancels every request still tracked.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.YuEDiKBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.YuDiKouView;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class YuDiKouPre implements Presenter {
    private DataManager dataManager;
    private Context context;
    private YuDiKouView yuDiKouView;
    /**
     * Carries the parsed bean from onNext to onCompleted of the same request, and is cleared at
     * the start of each onNext.
     */
    private YuEDiKBean yuEDdiKBean;
    private CompositeSubscription compositeSubscription;
     public YuDiKouPre(Context context) {
         this.context=context;

    }

    @Override
    public void onCreate() {
        dataManager=new DataManager(context);
        compositeSubscription=new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
     // Once unsubscribed, a CompositeSubscription stays unsubscribed and cancels anything added to
     // it later, so a request started after onStop is dropped at once unless onCreate builds a new
     // container.
     if (compositeSubscription.hasSubscriptions()){
         compositeSubscription.unsubscribe();
     }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        yuDiKouView= (YuDiKouView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void  getResultData(Map<String,String> map){
                Subscription subscription=dataManager.getResultData(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (yuEDdiKBean!=null){
                                    yuDiKouView.onSuccess(yuEDdiKBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                yuDiKouView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // Cleared first so a failed response cannot deliver the previous
                                // call's bean again: after one success and then a response with
                                // code 20001, onCompleted would otherwise show the old data.
                                yuEDdiKBean=null;
                                try {
                                    String json = new String(responseBody.bytes());
                                    JSONObject jsonjs=new JSONObject(json);
                                    // optInt yields 0 when code is missing or not numeric, so such
                                    // bodies take the error branch.
                                    if (jsonjs.optInt("code")==10000){
                                        Gson gson=new Gson();
                                        YuEDiKBean yuMingdikoubeans=gson.fromJson(json,YuEDiKBean.class);
                                        yuEDdiKBean=yuMingdikoubeans;
                                    }else{
                                        ErrorCodeBean bean=new Gson().fromJson(json, ErrorCodeBean.class);
                                        yuDiKouView.onError(bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Parse failures are logged and sent to the view. onCompleted
                                    // still runs afterwards and finds the field empty.
                                    e.printStackTrace();
                                    yuDiKouView.onError(e.toString());
                                }
                            }
                        });
        compositeSubscription.add(subscription);
    }

}
