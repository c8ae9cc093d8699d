/*
 * Runs DataManager.getWithdMoneyMessage, which takes no parameters, and delivers the parsed
 * WithdMoenyBean or an error message to the attached WithdMoenyView. The call runs on the io
 * scheduler with callbacks on the main thread. onNext fills moenyBean, and onCompleted hands it on
 * when set. onCreate must run first to build the DataManager and CompositeSubscription, and onStop
 * cancels what is still pending.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.WithdMoenyBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.View;
import com.veltatec.projects.tycb.view.WithdMoenyView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WithdMoneyPre implements Presenter {


    private Context context;
    private DataManager dataManager;
    /**
     * Shared by every call made through this presenter; onNext clears it for each reply before
     * parsing.
     */
    private WithdMoenyBean moenyBean;
    private CompositeSubscription compositeSubscription;
    private WithdMoenyView withdMoenyView;


    public WithdMoneyPre(Context context) {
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
        // An empty composite is not unsubscribed and stays usable. An unsubscribed one cancels
        // each later add at once, until onCreate replaces it.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException for a View that is not a WithdMoenyView.
        withdMoenyView = (WithdMoenyView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getWithdMoneyMessage() {

        compositeSubscription.add(
                dataManager.getWithdMoneyMessage()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                if (moenyBean != null) {
                                    withdMoenyView.onSuccess(moenyBean);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                withdMoenyView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // Reset before parsing, so if reading or parsing throws, the catch
                                // reports the error and onCompleted sees null instead of an
                                // earlier bean.
                                moenyBean = null;

                                try {
                                    String str = new String(responseBody.bytes());
                                    JSONObject jsonObject = new JSONObject(str);
                                    // optInt reads a missing code as 0, which goes to the else
                                    // branch. For example, a body with code 0 is parsed into an
                                    // ErrorCodeBean and only its msg reaches the view.
                                    if (jsonObject.optInt("code") == 10000) {
                                        Gson gson = new Gson();
                                        WithdMoenyBean booking = gson.fromJson(str, WithdMoenyBean.class);
                                        moenyBean = booking;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(str, ErrorCodeBean.class);
                                        withdMoenyView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Body read and parse failures are printed and reported to the
                                    // view.
                                    e.printStackTrace();
                                    withdMoenyView.onError(e.toString());
                                }


                            }
                        })
        );

    }
}
