/*
 * Presenter that requests a verification code for a phone number and reports the outcome to an
 * attached MessageView. The raw response body is read as JSON text. A code of 10000 is mapped to a
 * MessageBean, stored and shown on completion, while any other code is mapped to an ErrorCodeBean
 * whose message goes to the view immediately. onCreate must come before requests and attachView
 * before callbacks, and onStop cancels pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.MessageBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.MessageView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpMessageCodePresenter implements Presenter {

    private Context context;
    private DataManager dataManager;
    /**
     * Set by attachView; every callback reports through it.
     */
    private MessageView messagesddd;
    private CompositeSubscription compositeSubscription;
    /**
     * Shared between onNext and onCompleted of the current request's observer.
     */
    private MessageBean messageBe;

    public UpMessageCodePresenter(Context context) {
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

        // An empty set is left live; a used one is unsubscribed and then cancels later additions
        // until onCreate replaces it.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }


    }

    @Override
    public void attachView(View view) {

        messagesddd = (MessageView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 获取验证码
     *
     * @param phone
     */

    public void getUpMessageCode(String phone) {
        compositeSubscription.add(dataManager.getUpMessageCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (messageBe != null) {
                                    messagesddd.onSuccess(messageBe);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {

                                // Only stream failures arrive here; read and parse failures are
                                // caught inside onNext.
                                messagesddd.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody body) {

                                // Cleared for each emitted body, so a failed or non-success
                                // response leaves onCompleted with nothing to report.
                                messageBe = null;
                                try {
                                    String s = new String(body.bytes());
                                    JSONObject jsonObject = new JSONObject(s);
                                    // A missing or non-numeric code yields 0 from optInt and
                                    // follows the error path.
                                    int code = jsonObject.optInt("code");
                                    if (code == 10000) {
                                        Gson gson = new Gson();
                                        MessageBean beanLong = gson.fromJson(s, MessageBean.class);
                                        messageBe = beanLong;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(s, ErrorCodeBean.class);
                                        // The stream continues, so onCompleted runs afterwards
                                        // with a null bean and makes no success call.
                                        messagesddd.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Read or JSON failures are printed and reported to the view.
                                    e.printStackTrace();
                                    messagesddd.onError(e.toString());
                                }
                            }

                        }));
    }
}
