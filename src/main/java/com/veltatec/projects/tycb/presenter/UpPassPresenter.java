/*
 * Presenter that submits a new password and reports the server's answer to an attached WXBaseView.
 * The response body is read as JSON text and split on its numeric code. A code of 10000 becomes a
 * WXBaseBean, shown when the stream completes; any other value becomes an ErrorCodeBean whose
 * message is sent to the view at once. onCreate must be called before getNewPassIsSuccess and
 * attachView before callbacks fire, and onStop cancels requests still pending.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.WXBaseBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.WXBaseView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpPassPresenter implements Presenter {

    /**
     * Kept only to build the DataManager in onCreate.
     */
    private Context context;
    private DataManager dataManager;
    private WXBaseView wxBaseView;
    private CompositeSubscription compositeSubscription;
    /**
     * Written by onNext on success and read by onCompleted.
     */
    private WXBaseBean wxBaseBean;

    public UpPassPresenter(Context context) {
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
    public void pause() {

    }

    @Override
    public void onStop() {
        // Once unsubscribed, the set cancels any request added afterwards, so a new onCreate is
        // needed to send more.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view is not a WXBaseView.
        wxBaseView = (WXBaseView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    //更换新密码
    public void getNewPassIsSuccess(String newPass){
        wxBaseBean = null;
        // The password string goes to DataManager unchanged; the request runs on an IO thread and
        // the callbacks on the Android main thread.
        compositeSubscription.add(dataManager.getNewPassIsSuccess(newPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // Reported only when code 10000 stored a bean; the field is cleared
                                // at the start of each call, so an earlier success is not reported again.
                                if (wxBaseBean!=null){
                                    wxBaseView.onSuccess(wxBaseBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                               // Network failures reach the view as the throwable's class name and
                               // message.
                               wxBaseView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody body) {
                                try {
                                    // The whole body is read into memory and decoded with the
                                    // platform default charset.
                                    String s = new String(body.bytes());
                                    JSONObject jsonObject = new JSONObject(s);
                                    // optInt gives 0 for a missing or non-numeric code, which
                                    // falls into the error branch.
                                    int code = jsonObject.optInt("code");
                                    if (code == 10000) {
                                        Gson gson = new Gson();
                                        WXBaseBean baseBean = gson.fromJson(s, WXBaseBean.class);
                                        wxBaseBean=baseBean;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(s, ErrorCodeBean.class);
                                        // No success follows: the bean stays null, so onCompleted
                                        // calls nothing.
                                        wxBaseView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Read or parse failures are printed and passed to the view.
                                    e.printStackTrace();
                                    wxBaseView.onError(e.toString());
                                }
                            }
                        }));
    }
}
