/*
 * Sends the caller's string map to DataManager's find-password request and reports the JSON reply
 * to a MessageView. The request runs on the io scheduler, and its callbacks run on the Android
 * main thread. onCreate must run before getPassWordAgain because it creates the DataManager and
 * the CompositeSubscription. attachView must supply the view before a reply arrives. A reply whose
 * code is 10000 becomes a MessageBean that onCompleted passes to onSuccess, any other code goes to
 * onError as the server's message, and onStop cancels a pending request.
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

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FindPassWordPresenter implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private MessageView messageView;
    /**
     * Set only by onNext when the code is 10000, and read by onCompleted to decide whether success
     * is reported.
     */
    private MessageBean messageBean;
    public FindPassWordPresenter(Context context) {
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
        // In RxJava 1 an unsubscribed composite also unsubscribes any subscription added to it
        // later, so a request made after onStop is not delivered unless onCreate runs again.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException if the view does not implement MessageView.
        messageView = (MessageView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getPassWordAgain(Map<String, String> mapFind){
        // Cleared before each request so that a failed or non-10000 reply cannot leave an earlier
        // success for onCompleted to report.
        messageBean = null;
        compositeSubscription.add(dataManager.getPassWordAgain(mapFind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>(){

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
                        try {
                            // Reads the whole body, decoded with the platform default charset; an
                            // OkHttp body can be read only once.
                            String mesagess=new String(responseBody.bytes());
                            JSONObject jsonObject=new JSONObject(mesagess);
                            // optInt gives 0 when code is missing or not numeric, so a body such
                            // as {"msg":"x"} takes the error branch.
                            int mess = jsonObject.optInt("code");
                            if (mess == 10000) {
                                Gson gson=new Gson();
                                MessageBean bean=gson.fromJson(mesagess, MessageBean.class);
                                messageBean = bean;
                            } else {
                                Gson gson=new Gson();
                                ErrorCodeBean bean=gson.fromJson(mesagess, ErrorCodeBean.class);
                                messageView.onError(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Catches JSON that JSONObject or Gson cannot parse; the stream still
                            // completes, but onCompleted finds the bean null and reports nothing
                            // more.
                            messageView.onError(e.toString());
                        }

                    }
                }));
    }
}
