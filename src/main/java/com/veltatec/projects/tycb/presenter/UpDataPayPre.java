/*
 * Presenter that requests payment parameters for an order number and turns the raw response body
 * into a XiaoChengBean for an attached XiaoChengView. The body is read as text and checked for a
 * numeric code field. A code of 10000 is parsed as the success bean and reported when the stream
 * completes; any other code is parsed as an ErrorCodeBean, and its message is sent to the view at
 * once. onCreate must run before requests and attachView before callbacks, and onStop cancels
 * pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.XiaoChengBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.XiaoChengView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpDataPayPre implements Presenter {
    private Context context;
    private DataManager dataManager;
    private XiaoChengView xiaoChengView;
    private CompositeSubscription compositeSubscription;
    private XiaoChengBean chengBean;

    //获取小程序支付参数
    public void getBindMessPay(String orderPayNumber) {
        // Cleared before each request so onCompleted reports only a bean parsed from this
        // response; after a non-success code it stays null and the view gets only the error
        // message.
        chengBean = null;
        compositeSubscription.add(dataManager.getBindMessPay(orderPayNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (chengBean != null) {
                                    xiaoChengView.onSuccess(chengBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                               xiaoChengView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody body) {

                                try {
                                    // bytes() reads the whole body into memory and can be consumed
                                    // once; the text is decoded with the platform default charset.
                                    String s = new String(body.bytes());
                                    JSONObject jsonObject = new JSONObject(s);
                                    // optInt returns 0 when code is absent or not numeric, so such
                                    // a body takes the error branch.
                                    int code = jsonObject.optInt("code");
                                    if (code == 10000) {
                                        Gson gson = new Gson();
                                        XiaoChengBean beanXieCheng = gson.fromJson(s, XiaoChengBean.class);
                                        chengBean = beanXieCheng;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(s, ErrorCodeBean.class);
                                       // The stream is not ended here, so onCompleted still runs
                                       // but finds no bean.
                                       xiaoChengView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Parse or read failures are printed and reported to the view
                                    // as an error.
                                    e.printStackTrace();
                                    xiaoChengView.onError(e.toString());
                                }
                            }
                        }));
    }


    public UpDataPayPre(Context context) {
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
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException unless the view implements XiaoChengView.
        xiaoChengView = (XiaoChengView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
