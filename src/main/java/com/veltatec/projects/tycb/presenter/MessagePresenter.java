/*
 * Requests a message code for a phone number through DataManager, parses the raw body into a
 * MessageBean and reports it to the attached MessageView. onCreate must precede getMessageCode,
 * since it builds the DataManager and CompositeSubscription, and attachView must precede the
 * response. onNext clears and then refills the bean field that onCompleted reads, and onStop
 * cancels any pending request. Unlike the other fields, three of them have package access.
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

public class MessagePresenter implements Presenter {
    private Context context;
    private DataManager dataManager;
    /**
     * Package-private, so other classes in this package can reach the composite and the view and
     * bean fields.
     */
    CompositeSubscription compositeSubscription;
    MessageView messageView;
    MessageBean messageBean;
    public MessagePresenter(Context context) {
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
        messageView = (MessageView) view;
    }

    @Override
    public void onStop() {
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

    public void getMessageCode(String phone) {
        // subscribeOn moves the subscription to the io scheduler wherever it appears in the chain,
        // and observeOn makes the callbacks below it run on the main thread.
        compositeSubscription.add(dataManager.getMessageCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (messageBean != null) {
                            messageView.onSuccess(messageBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Cleared first so an error or a non-10000 response leaves nothing for
                        // onCompleted to report.
                        messageBean = null;
                        try {
                            String jsonStr = new String((responseBody.bytes()));
                            JSONObject jsonObjectCode = new JSONObject(jsonStr);
                            // optInt gives 0 for a missing code, sending such a body to the error
                            // branch.
                            int code = jsonObjectCode.optInt("code");
                            if (code == 10000){
                                MessageBean messageBean1 = new Gson().fromJson(jsonStr, MessageBean.class);
                                messageBean = messageBean1;
                            }else {
                                // Non-success bodies are read as ErrorCodeBean so the view gets
                                // the server's message text.
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(jsonStr,ErrorCodeBean.class);
                                messageView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse failures are logged and reported to the view.
                            e.printStackTrace();
                            messageView.onError(e.toString());
                        }
                    }
                }));
    }
}
