/*
 * Sends DataManager.getUserMessage with a caller's parameter map on the io scheduler and handles
 * the raw JSON reply on the Android main thread. onNext parses the body into a MessageLoginBean
 * kept in userBean, and onCompleted hands that bean to the MessageLoginView. onCreate must run
 * before getUserMessage, since it builds the DataManager and the CompositeSubscription, and
 * attachView must run before a reply arrives. onStop cancels requests still in flight.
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

/**
 * 描述 ：用户信息
 */

public class UserPresenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    /**
     * Set by onNext and read by onCompleted; both run on the main thread, so they never race.
     */
    private MessageLoginBean userBean;
    private CompositeSubscription mCompositeSubscription;
    private MessageLoginView mBookView;

    public UserPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        //实例化数据管理类
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStop() {
        // An empty composite is left usable. Once unsubscribed, RxJava 1 cancels anything added to
        // it later at once, so a request after onStop gets no callbacks until onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mBookView = (MessageLoginView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getUserMessage(Map<String, String> map) {
        // Clearing first keeps an earlier bean from being shown for this request. A reply with
        // code 500 sends its message to onError in onNext, then onCompleted finds null and skips
        // onSuccess.
        userBean = null;
        mCompositeSubscription.add(
                manager.getUserMessage(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (userBean != null) {
                                    mBookView.onSuccess(userBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBookView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String str = new String(responseBody.bytes());
                                    JSONObject jsonObject = new JSONObject(str);
                                    // optInt gives 0 for a missing or non-numeric code, so only an
                                    // exact 10000 is parsed as the bean. Any other value is read
                                    // as an ErrorCodeBean and its message goes to the view.
                                    if (jsonObject.optInt("code") == 10000) {
                                        Gson gson = new Gson();
                                        MessageLoginBean booking = gson.fromJson(str, MessageLoginBean.class);
                                        userBean = booking;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(str, ErrorCodeBean.class);
                                        mBookView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Any read or parse failure is printed and reported to the
                                    // view as an error for this response.
                                    e.printStackTrace();
                                    mBookView.onError(e.toString());
                                }
                            }
                        })
        );
    }
}
