/*
 * Fetches a NewGiftBagBean through DataManager with no parameters, parses the raw response and
 * reports it to the attached NewGiftBagView. onCreate must run before getNewGiftBag, because it
 * builds the DataManager and CompositeSubscription, and attachView must run before the response
 * arrives. Requests are subscribed on the io scheduler with callbacks on the main thread. onNext
 * resets and then fills the bean field, onCompleted reports it only when set, and onStop cancels
 * all pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.NewGiftBagBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.NewGiftBagView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewGiftBagPre implements Presenter {
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private NewGiftBagView newGiftBagView;
    /**
     * Read by onCompleted; it is non-null only after a response whose code was 10000.
     */
    private NewGiftBagBean newGiftBagBean;

    public NewGiftBagPre(Context context) {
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
        newGiftBagView = (NewGiftBagView) view;
    }

    @Override
    public void onStop() {
        // Unsubscribing is final for this composite, so later requests are cancelled as soon as
        // they are added unless onCreate runs again.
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

    public void getNewGiftBag() {
        compositeSubscription.add(dataManager.getNewGiftBag().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (newGiftBagBean != null) {
                            newGiftBagView.onSuccess(newGiftBagBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures call only this, not onCompleted, so the view sees a
                        // single error.
                        newGiftBagView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Reset first so an error response or a failed parse leaves nothing for
                        // onCompleted to deliver.
                        NewGiftBagPre.this.newGiftBagBean = null;
                        try {
                            // The body is consumed here, so it can be read only once.
                            String jsonStr = new String((responseBody.bytes()));
                            JSONObject jsonObjectCode = new JSONObject(jsonStr);
                            // A missing or non-numeric code gives 0 and takes the error branch.
                            int code = jsonObjectCode.optInt("code");
                            if (code == 10000){
                                NewGiftBagBean newGiftBagBean = new Gson().fromJson(jsonStr, NewGiftBagBean.class);
                                NewGiftBagPre.this.newGiftBagBean = newGiftBagBean;
                            }else {
                                // The error body is parsed as ErrorCodeBean, and its message is
                                // passed to the view.
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(jsonStr,ErrorCodeBean.class);
                                newGiftBagView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Errors here are printed and reported to the view.
                            e.printStackTrace();
                            newGiftBagView.onError(e.toString());
                        }
                    }
                }));
    }
}
