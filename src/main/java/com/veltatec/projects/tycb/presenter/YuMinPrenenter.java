/*
 * Requests data for a parameter map through DataManager and reports it to a YuMingxiView, with the
 * same flow as YuDiKouPre: onCreate builds the DataManager and the subscription set, attachView
 * supplies the view, and getYuEMingxiNumde starts the call. The body is read and parsed on the
 * main thread in onNext. A code of 10000 stores a YuEBean, and any other code sends the server
 * message to onError. onCompleted passes the stored bean on, and onStop cancels pending calls.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.YuEBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.YuMingxiView;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class YuMinPrenenter implements Presenter{

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private YuMingxiView yuMingxiView;
    /**
     * Set only by a successful onNext and read by onCompleted; null means there is nothing to
     * deliver.
     */
    private YuEBean yuEBean;

    public YuMinPrenenter(Context context) {
        this.context = context;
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
        if (compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        yuMingxiView= (YuMingxiView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getYuEMingxiNumde(Map<String,String> map){
        Subscription subscription=dataManager.getYuEMingxiNumde(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                       // onCompleted never runs after onError, so when the stream itself fails,
                       // only the error reaches the view.
                       if (yuEBean!=null){
                           yuMingxiView.onSuccess(yuEBean);
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        yuMingxiView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Reset so that an error response sends nothing in onCompleted, rather
                        // than a bean left over from an earlier call.
                        yuEBean=null;
                        try {
                            // bytes() loads the whole body into memory, and the String is built
                            // with the platform charset, which is UTF-8 on Android.
                            String json = new String(responseBody.bytes());
                           JSONObject jsonjs=new JSONObject(json);
                            if (jsonjs.optInt("code")==10000){
                                Gson gson=new Gson();
                                YuEBean yuMingxibeans=gson.fromJson(json,YuEBean.class);
                                yuEBean=yuMingxibeans;
                            }else{
                                ErrorCodeBean bean=new Gson().fromJson(json, ErrorCodeBean.class);
                                yuMingxiView.onError(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Exceptions are logged and reported to the view.
                            e.printStackTrace();
                            yuMingxiView.onError(e.toString());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }
}
