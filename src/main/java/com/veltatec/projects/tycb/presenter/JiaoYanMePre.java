/*
 * Fetches data for a map of request parameters through DataManager, parses the raw response body
 * and hands the result to the attached JiaoYanMeView. onCreate builds the DataManager and the
 * CompositeSubscription, so it must run before getXiaoYanMessage, and attachView must run before a
 * response arrives. The request is subscribed on the io scheduler and its callbacks run on the
 * Android main thread. onNext stores the parsed bean in a field that onCompleted reads, so success
 * is reported only when the stream completes, while onStop cancels every pending request.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.JiaoYanMeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.JiaoYanMeView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JiaoYanMePre implements Presenter{
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private JiaoYanMeView jiaoYanMeView;
    /**
     * Written by onNext and read by onCompleted. It is reset to null at the start of each
     * response, so only the current response can be reported.
     */
    private JiaoYanMeBean jiaoYanMeBean;
    public JiaoYanMePre(Context context){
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
        jiaoYanMeView = (JiaoYanMeView) view;
    }

    @Override
    public void onStop() {
        // Once a CompositeSubscription is unsubscribed, RxJava unsubscribes anything added to it
        // later straight away, so a request started after onStop is cancelled unless onCreate runs
        // again.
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

    public void getXiaoYanMessage(Map<String,String> jiaoyanMap){
        compositeSubscription.add(dataManager.getXiaoYanMessage(jiaoyanMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The view hears nothing on completion unless onNext stored a bean. A
                        // non-10000 code or a parse failure reports through onError from onNext.
                        if (jiaoYanMeBean!=null){
                            jiaoYanMeView.onSuccess(jiaoYanMeBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        jiaoYanMeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        JiaoYanMePre.this.jiaoYanMeBean = null;
                        try{
                            // The whole body is read into memory and decoded with the platform
                            // default charset before the code is checked.
                            String jsonStr = new String((responseBody.bytes()));
                            JSONObject jsonObjectCode = new JSONObject(jsonStr);
                            // optInt yields 0 when the field is absent or not numeric, so such a
                            // body takes the error branch, while a body with "code":10000 is
                            // parsed as a JiaoYanMeBean.
                            int code = jsonObjectCode.optInt("code");
                            if (code == 10000){
                                JiaoYanMeBean jiaoYanMeBean = new Gson().fromJson(jsonStr, JiaoYanMeBean.class);
                                JiaoYanMePre.this.jiaoYanMeBean = jiaoYanMeBean;
                            }else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(jsonStr,ErrorCodeBean.class);
                                jiaoYanMeView.onError(errorCodeBean.getMsg());
                            }
                        }catch (Exception e){
                            // Parse and IO failures are reported to the view here, so onCompleted
                            // then finds no bean and does not call it again.
                            e.printStackTrace();
                            jiaoYanMeView.onError(e.toString());
                        }
                    }
                }));
    }
}
