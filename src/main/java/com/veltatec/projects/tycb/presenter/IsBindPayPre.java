/*
 * Asks DataManager for bind-pay information with no arguments, parses the raw JSON reply, and
 * reports a BindPayBean or an error message to a BindPayView. The request is subscribed on the io
 * scheduler and observed on the Android main thread. onCreate must run before getBindPayMess
 * because it creates the DataManager and CompositeSubscription, and attachView must supply the
 * view. Only a reply whose code equals 10000 produces a bean for onSuccess, and onStop cancels a
 * pending request.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.BindPayBean;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BindPayView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IsBindPayPre implements Presenter{
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private BindPayView bindPayView;
    /**
     * Holds the parsed 10000 reply between onNext and onCompleted; null means no success to
     * report.
     */
    private BindPayBean payBean;
    public IsBindPayPre(Context context) {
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
        // After unsubscribing, RxJava 1 unsubscribes any later addition at once, so getBindPayMess
        // after onStop needs onCreate again.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // A view that is not a BindPayView causes a ClassCastException.
        bindPayView = (BindPayView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getBindPayMess(){
        // Reset per request so that an earlier success is not reported for a failed call.
        payBean = null;
        compositeSubscription.add(dataManager.getBindPayMess()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>(){

                    @Override
                    public void onCompleted() {
                        if (payBean != null) {
                            bindPayView.onSuccess(payBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx skips onCompleted after an error, so only this message reaches the
                        // view.
                        bindPayView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Decoded with the platform default charset; the OkHttp body cannot be
                            // read twice.
                            String mesagess=new String(responseBody.bytes());
                            JSONObject jsonObject=new JSONObject(mesagess);
                            // A missing or non-numeric code makes optInt return 0, which leads to
                            // the error branch.
                            int mess = jsonObject.optInt("code");
                            if (mess == 10000) {
                                Gson gson=new Gson();
                                BindPayBean bean=gson.fromJson(mesagess, BindPayBean.class);
                                payBean = bean;
                            } else {
                                Gson gson=new Gson();
                                ErrorCodeBean bean=gson.fromJson(mesagess, ErrorCodeBean.class);
                                bindPayView.onError(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Invalid JSON ends here; the stream still completes, but with payBean
                            // null no success is reported.
                            bindPayView.onError(e.toString());
                        }
                    }
                }));
    }
}
