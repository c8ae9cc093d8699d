/*
 * Presenter that passes a string to DataManager's getUpUserTitle request and reports the server's
 * answer to an attached WXBaseView. The raw body is parsed as JSON. A code of 10000 maps to a
 * WXBaseBean, reported when the stream completes; any other code maps to an ErrorCodeBean whose
 * message reaches the view immediately. onCreate must run before getUserTitleIv and attachView
 * before callbacks, and onStop cancels pending requests.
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

public class UpUserTitleIvPre implements Presenter {

    private Context context;
    /**
     * Created in onCreate; null before it runs.
     */
    private DataManager dataManager;
    private WXBaseView wxBaseView;
    private CompositeSubscription compositeSubscription;
    /**
     * Shared by onNext, which fills it on code 10000, and onCompleted, which reports it.
     */
    private WXBaseBean wxBaseBean;

    public UpUserTitleIvPre(Context context) {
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
        // After unsubscribe the set cancels anything added later, so requests after onStop need a
        // new onCreate.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast fails unless the view is a WXBaseView.
        wxBaseView = (WXBaseView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    //更换头像
    public void getUserTitleIv(String tilte) {
        // The string goes to DataManager unchanged; the work runs on an IO thread and the
        // callbacks on the Android main thread.
        compositeSubscription.add(dataManager.getUpUserTitle(tilte)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // Success needs a stored bean from code 10000; it is cleared for
                                // each response, so only this upload's success is reported.
                                if (wxBaseBean != null) {
                                    wxBaseView.onSuccess(wxBaseBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                               // Only stream failures arrive here, as the throwable's class name
                               // and message.
                               wxBaseView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody body) {
                                wxBaseBean = null;
                                try {
                                    // Reads the full body into memory and decodes it with the
                                    // platform default charset.
                                    String s = new String(body.bytes());
                                    JSONObject jsonObject = new JSONObject(s);
                                    // A missing or non-numeric code gives 0 from optInt and takes
                                    // the error branch.
                                    int code = jsonObject.optInt("code");
                                    if (code == 10000) {
                                        Gson gson = new Gson();
                                        WXBaseBean baseBean = gson.fromJson(s, WXBaseBean.class);
                                        wxBaseBean = baseBean;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(s, ErrorCodeBean.class);
                                        // The stream still completes afterwards, but with a null
                                        // bean no success is reported.
                                        wxBaseView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Read or parse failures are printed and reported to the view.
                                    e.printStackTrace();
                                    wxBaseView.onError(e.toString());
                                }
                            }
                        }));
    }
}
