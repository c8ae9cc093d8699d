/*
 * Sends the caller's map to DataManager's getFinpassUppass request and turns the raw JSON reply
 * into a MessageLoginBean for onSuccess or an error message for onError on a MessageLoginView. The
 * call is subscribed on the io scheduler and observed on the Android main thread, so every view
 * callback runs on the main thread. onCreate has to run before getFindUpPass because it creates
 * the DataManager and the CompositeSubscription. attachView has to supply the view before a reply
 * is delivered. Only a reply whose code field equals 10000 counts as success, and onStop cancels
 * any request still outstanding.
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

public class FindUpPassPrenter implements Presenter{
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private MessageLoginView messageLoginView;
    /**
     * Success result shared by onNext, which writes it, and onCompleted, which reads it.
     */
    private MessageLoginBean messageLoginBean;
    public FindUpPassPrenter(Context context) {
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
        // Once this composite is unsubscribed, RxJava 1 unsubscribes at once anything added later,
        // so getFindUpPass after onStop needs a fresh onCreate.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast fails with ClassCastException for a view that is not a MessageLoginView.
        messageLoginView = (MessageLoginView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getFindUpPass(Map<String, String> upPassMap){
        messageLoginBean = null;
        compositeSubscription.add(dataManager.getFinpassUppass(upPassMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>(){

                    @Override
                    public void onCompleted() {
                        // The bean is non-null only after a response with code 10000 parsed
                        // cleanly. It is cleared when each call starts, so a later failed call
                        // does not report the bean from an earlier success.
                        if (messageLoginBean != null) {
                            messageLoginView.onSuccess(messageLoginBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for failures of the request itself, such as a network error; Rx
                        // then skips onCompleted, so the view gets only this message.
                        messageLoginView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The whole body is decoded with the platform default charset, and the
                            // body cannot be read a second time.
                            String mesagess=new String(responseBody.bytes());
                            JSONObject jsonObject=new JSONObject(mesagess);
                            // A missing or non-numeric code makes optInt return 0, which routes
                            // the reply to the ErrorCodeBean branch.
                            int mess = jsonObject.optInt("code");
                            if (mess == 10000) {
                                Gson gson=new Gson();
                                MessageLoginBean bean=gson.fromJson(mesagess, MessageLoginBean.class);
                                messageLoginBean = bean;

                            } else {
                                Gson gson=new Gson();
                                ErrorCodeBean bean=gson.fromJson(mesagess, ErrorCodeBean.class);
                                // After this message the stream still completes, and onCompleted
                                // sees a null bean and stays silent.
                                messageLoginView.onError(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body that is not valid JSON lands here, and the view gets the
                            // exception text instead of a server message.
                            messageLoginView.onError(e.toString());
                        }

                    }
                }));
    }
}
