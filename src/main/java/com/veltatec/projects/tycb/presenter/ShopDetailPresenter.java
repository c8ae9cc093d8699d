/*
 * Loads one sku's detail through DataManager and reports it to the attached ShopDetailView.
 * onCreate has to run before getShccccopDetails, because it builds the DataManager and the
 * CompositeSubscription that each request joins, and attachView has to run before a reply arrives.
 * The request runs on the io scheduler and its callbacks on the main thread: onNext parses the raw
 * body, and onCompleted passes on whatever bean that parse kept.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.ShopDetailBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.ShopDetailView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads a goods sku's detail and reports a ShopDetailBean to a ShopDetailView. */
public class ShopDetailPresenter implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private ShopDetailView shopDetailView;

    public ShopDetailPresenter(Context context) {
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
        if (compositeSubscription.hasSubscriptions()) {
            // clear() cancels pending requests so the view hears nothing after stop, while the
            // composite still accepts later requests.
            compositeSubscription.clear();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        shopDetailView = (ShopDetailView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getShccccopDetails(int sku_id) {
        compositeSubscription.add(dataManager.getShccccopDetails(sku_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Set only when the code is 10000. It stays null on another code or a parse
                    // failure, so onCompleted stays silent after onError has already been sent.
                    private ShopDetailBean shopDetailBean;

                    @Override
                    public void onCompleted() {
                        if (shopDetailBean != null) {
                            shopDetailView.onSuccess(shopDetailBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        shopDetailView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // optInt returns 0 for a missing or non-numeric code, so such a body
                            // falls into the error branch.
                            if (jsonObject.optInt("code") == 10000) {
                                shopDetailBean = new Gson().fromJson(str, ShopDetailBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                shopDetailView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached on an unreadable body or invalid JSON, and the view gets the
                            // exception's toString.
                            shopDetailView.onError(e.toString());
                        }
                    }
                }));
    }
}
