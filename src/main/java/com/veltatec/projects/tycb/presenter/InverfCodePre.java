/*
 * Sends the caller's code map to DataManager's getXiaoyanInverCode request, parses the raw JSON
 * reply, and reports an InverfCodeBean or an error message to an InverfCodeView. The call runs on
 * the io scheduler, and every view callback runs on the Android main thread. onCreate creates the
 * DataManager and CompositeSubscription and must run before getXiaoyanInverCode, and attachView
 * must supply the view before replies arrive. A reply with code 10000 is success, any other code
 * is passed on as the server's msg, and onStop cancels a request still in flight.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.InverfCodeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.InverfCodeView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InverfCodePre implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private InverfCodeView inverfCodeView;
    /**
     * Set by onNext only for a 10000 reply, and checked by onCompleted to decide whether onSuccess
     * is called.
     */
    private InverfCodeBean codeBean;
    public InverfCodePre(Context context) {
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
        // Any subscription added after this is unsubscribed at once by RxJava 1, so requests after
        // onStop need a new onCreate.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException for a view that does not implement InverfCodeView.
        inverfCodeView = (InverfCodeView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getXiaoyanInverCode(Map<String, String> codeMap){
        codeBean = null;
        compositeSubscription.add(dataManager.getXiaoyanInverCode(codeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>(){

                    @Override
                    public void onCompleted() {
                        // Success is reported only when a 10000 reply was parsed. The bean is
                        // cleared at the start of each call.
                        if (codeBean != null) {
                            inverfCodeView.onSuccess(codeBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and request failures arrive here, and Rx then does not call
                        // onCompleted.
                        inverfCodeView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Reads the entire body with the platform default charset, which can
                            // be done only once per OkHttp body.
                            String mesagess=new String(responseBody.bytes());
                            JSONObject jsonObject=new JSONObject(mesagess);
                            // optInt yields 0 when code is absent or not a number, so such a body
                            // is treated as an error reply.
                            int mess = jsonObject.optInt("code");
                            if (mess == 10000) {
                                Gson gson=new Gson();
                                InverfCodeBean bean=gson.fromJson(mesagess, InverfCodeBean.class);
                                codeBean = bean;
                            } else {
                                Gson gson=new Gson();
                                ErrorCodeBean bean=gson.fromJson(mesagess, ErrorCodeBean.class);
                                // The stream still completes afterwards, but the null bean keeps
                                // onCompleted from reporting success.
                                inverfCodeView.onError(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached when the body is not valid JSON; the view receives the
                            // exception text.
                            inverfCodeView.onError(e.toString());
                        }
                    }
                }));
    }
}
