/*
 * Sends a login request built from a parameter map through DataManager and turns the raw response
 * into a MessageLoginBean for the attached MessageLoginView. onCreate must run first, because it
 * creates the DataManager and CompositeSubscription that messageLogin uses, and attachView must
 * run before the response is delivered. The request runs on the io scheduler with callbacks on the
 * main thread. onNext parses and stores the bean, onCompleted reports it, and onStop cancels every
 * pending request.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.MessageLoginBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.MessageLoginView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MessageLoginPresenter implements Presenter {
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private MessageLoginView messageLoginView;
    /**
     * Shared between onNext and onCompleted, and holds the bean from the most recent successful
     * response.
     */
    private MessageLoginBean messageLoginBea;

    public MessageLoginPresenter(Context context) {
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
        messageLoginView = (MessageLoginView) view;
    }

    @Override
    public void onStop() {
        // A composite that has been unsubscribed cancels any later additions at once, so a new
        // login needs onCreate first.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void messageLogin(Map<String, String> messageloginMap) {
        compositeSubscription.add(dataManager.getMessageLogin(messageloginMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The login bean is delivered only on completion. It is cleared on each
                        // response, so a failed attempt does not report an earlier bean.
                        if (messageLoginBea != null) {
                            messageLoginView.onSuccess(messageLoginBea);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures skip onCompleted, so this string is the only callback
                        // for them.
                        messageLoginView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        messageLoginBea = null;
                        try {
                            String jsonStr = new String((responseBody.bytes()));
                            // An unparsable body throws here and goes to the catch below.
                            JSONObject jsonObjectCode = new JSONObject(jsonStr);
                            // optInt returns 0 if the code is missing, which falls to the error
                            // branch; "code":10000 is the only success value.
                            int code = jsonObjectCode.optInt("code");
                            if (code == 10000) {
                                MessageLoginBean messageLoginBean = new Gson().fromJson(jsonStr, MessageLoginBean.class);
                                messageLoginBea = messageLoginBean;
                            } else {
                                // The same body is parsed again as ErrorCodeBean to extract its
                                // message for the view.
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(jsonStr, ErrorCodeBean.class);
                                messageLoginView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Malformed JSON or IO errors are printed and reported to the view.
                            e.printStackTrace();
                            messageLoginView.onError(e.toString());
                        }
                    }
                }));
    }
}
