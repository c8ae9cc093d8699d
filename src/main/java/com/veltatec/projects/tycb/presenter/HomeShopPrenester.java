/*
 * Sends the caller's shop map to DataManager's getHomeShopList request and parses the raw JSON
 * reply itself. A HomeShopListBean goes to the HomeShopView's onSuccess, and any failure goes to
 * onError as a message. The call runs on the io scheduler with callbacks on the Android main
 * thread. onCreate must run before getHomeShopList because it creates the DataManager and
 * CompositeSubscription, and attachView must supply the view. Only a reply whose code is 10000 is
 * treated as success, and onStop unsubscribes whatever is still pending.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.HomeShopListBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.HomeShopView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeShopPrenester implements Presenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private DataManager dataManager;
    private HomeShopView homeShopView;
    /**
     * Written only by onNext on a 10000 reply and read by onCompleted.
     */
    private HomeShopListBean homeShopListBean;
    public HomeShopPrenester(Context context) {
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
        // In RxJava 1 anything added to an unsubscribed composite is unsubscribed at once, so
        // calls after onStop need onCreate to run again.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException if the view is not a HomeShopView.
        homeShopView = (HomeShopView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    public void getHomeShopList(Map<String, String> shopMap){
        homeShopListBean = null;
        compositeSubscription.add(dataManager.getHomeShopList(shopMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>(){

                    @Override
                    public void onCompleted() {
                        // Reports only a bean stored by a successful parse; the field is cleared
                        // at the start of each call.
                        if (homeShopListBean != null) {
                            homeShopView.onSuccess(homeShopListBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers request failures such as network errors; Rx then does not call
                        // onCompleted.
                        homeShopView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Decodes the body with the platform default charset; the OkHttp body
                            // can be consumed only once.
                            String mesagess=new String(responseBody.bytes());
                            JSONObject jsonObject=new JSONObject(mesagess);
                            // optInt returns 0 for a missing or non-numeric code, so such a reply
                            // is handled as an error.
                            int mess = jsonObject.optInt("code");
                            if (mess == 10000) {
                                Gson gson=new Gson();
                                HomeShopListBean bean=gson.fromJson(mesagess, HomeShopListBean.class);
                                homeShopListBean = bean;
                            } else {
                                Gson gson=new Gson();
                                ErrorCodeBean bean=gson.fromJson(mesagess, ErrorCodeBean.class);
                                // The server's msg goes straight to the view; completion then
                                // follows with a null bean, so no success is reported.
                                homeShopView.onError(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached when the body is not valid JSON or Gson cannot map it; the
                            // exception text is shown instead.
                            homeShopView.onError(e.toString());
                        }
                    }
                }));
    }
}
