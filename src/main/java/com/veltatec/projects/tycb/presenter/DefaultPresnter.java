/*
 * Fetches the default address as a raw ResponseBody and parses it in the presenter instead of
 * receiving a typed bean. onCreate must run first to create the DataManager and
 * CompositeSubscription, and attachView must run before any callback. The request runs on the io
 * scheduler; onNext runs on the main thread, reads the body, checks the JSON code field and either
 * stores a DefaultBean or reports the server message. onCompleted delivers the stored bean, and
 * onStop cancels requests still held by the composite.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.DefaultBean;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.DefaultAddressView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DefaultPresnter implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private DefaultAddressView defaultAddressView;
    /**
     * Set only by a successful parse in onNext; onCompleted reads it to decide whether to report
     * success.
     */
    private DefaultBean defaultBean1;
    public DefaultPresnter(Context context){
        this.context=context;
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
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {

        defaultAddressView= (DefaultAddressView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public void getDefaultAddress(){
        // DataManager.getDefaultAddress takes no arguments; the Subscription goes into the
        // composite so onStop can cancel it.
        Subscription subscribe = dataManager.getDefaultAddress().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Error paths in onNext have already told the view, and they leave this
                        // null, so success is only reported for a body with code 10000.
                        if (defaultBean1!= null) {

                            defaultAddressView.onSuccess(defaultBean1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        defaultAddressView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Reset before parsing so a failing response cannot reuse a bean left over
                        // from an earlier successful one.
                        defaultBean1 = null;
                        String sg = "";
                        try {
                            // bytes() reads the whole body into memory, and new String decodes it
                            // with the platform default charset.
                            sg = new String(responseBody.bytes());
                            // A body that is not a JSON object makes this throw, and the catch
                            // below turns it into onError.
                            final JSONObject jsonObject = new JSONObject(sg);
                            // optInt gives 0 when code is missing or not numeric, so such a body
                            // takes the error branch; code 10000 takes the success branch.
                            int code = jsonObject.optInt("code");
                            //返回成功
                            if (code == 10000) {
                                // The same text is parsed again by Gson; if this throws,
                                // defaultBean1 stays null and the catch reports the error.
                                DefaultBean defaultBean = new Gson().fromJson(sg, DefaultBean.class);
                                defaultBean1 = defaultBean;
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(sg, ErrorCodeBean.class);
                                // Only the server error message reaches the view; defaultBean1
                                // was cleared above, so no success follows on completion.
                                defaultAddressView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Read and parse failures are logged and passed to the view as an
                            // error.
                            e.printStackTrace();
                            defaultAddressView.onError(e.toString());
                        }

                    }
                });
        compositeSubscription.add(subscribe);

    }
}
