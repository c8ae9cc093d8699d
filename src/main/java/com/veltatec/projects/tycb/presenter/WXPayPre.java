/*
 * Sends DataManager.getWxPayResult with a parameter map and delivers the parsed WXBackBean, or an
 * error message, to the attached WXBackBeanView. Work runs on the io scheduler and callbacks on
 * the main thread. wxBadcksBean is shared between onNext, which fills it, and onCompleted, which
 * reads it. onCreate must run first to build the DataManager and CompositeSubscription, attachView
 * must run before any reply, and onStop cancels pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.WXBackBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.WXBackBeanView;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WXPayPre implements Presenter {


    /**
     * Read only by onCreate when it builds the DataManager.
     */
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private WXBackBeanView wxBackBeanView;
    /**
     * Holds the bean of the latest successful reply until onNext clears it for the next one; null
     * means there is nothing to show.
     */
    private WXBackBean wxBadcksBean;

    public WXPayPre(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        //实例化数据管理类
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();

    }

    @Override
    public void onStop() {
        // This is skipped when nothing was ever added. After unsubscribe the composite cancels
        // every later add at once, so onCreate must run again before a new request.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        wxBackBeanView = (WXBackBeanView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getWxPayResult(Map<String, String> parmasMap) {

        compositeSubscription.add(
                dataManager.getWxPayResult(parmasMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (wxBadcksBean != null) {
                                    wxBackBeanView.onSuccess(wxBadcksBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                wxBackBeanView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // Reset per reply so that an error reply does not leave an earlier
                                // bean for onCompleted to show.
                                wxBadcksBean = null;
                                try {
                                    String str = new String(responseBody.bytes());
                                    JSONObject jsonObject = new JSONObject(str);
                                    // A missing code reads as 0 through optInt, so it takes the
                                    // error path. The body is read as an ErrorCodeBean, its msg
                                    // goes to onError, and onCompleted then sees null and sends
                                    // nothing more. Only a code of exactly 10000 builds the
                                    // WXBackBean.
                                    if (jsonObject.optInt("code") == 10000) {
                                        Gson gson = new Gson();
                                        WXBackBean booking = gson.fromJson(str, WXBackBean.class);
                                        wxBadcksBean = booking;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(str, ErrorCodeBean.class);
                                        wxBackBeanView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Failures reading or parsing the body are printed and
                                    // reported to the view.
                                    e.printStackTrace();
                                    wxBackBeanView.onError(e.toString());
                                }
                            }
                        })
        );

    }
}
