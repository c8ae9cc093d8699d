/*
 * Loads category data for a given level string through DataManager and reports a ShopClassBean or
 * an error message to a ShopClassView. onCreate builds the DataManager from the constructor's
 * Context and creates the subscription set. attachView must set the view before getShopClassDatas,
 * because every callback uses it. The request runs on the io scheduler, and its JSON reply is
 * parsed in onNext on the main thread. onStop uses clear instead of unsubscribe, so the same
 * presenter can start new requests after onStop without another onCreate.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.ShopClassBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.ShopClassView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads the goods category tree and reports a ShopClassBean to a ShopClassView. */
public class ShopClassPrenter implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private ShopClassView shopClassView;

    public ShopClassPrenter(Context context) {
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
            // clear() cancels what is running now while keeping the composite able to accept and
            // run new subscriptions.
            compositeSubscription.clear();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if the view is not a ShopClassView.
        shopClassView = (ShopClassView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getShopClassDatas(String level) {
        compositeSubscription.add(dataManager.getShopClassDatas(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Remains null unless a reply with code 10000 was parsed, so onCompleted sends
                    // onSuccess only for such a reply.
                    private ShopClassBean shopClassBean;

                    @Override
                    public void onCompleted() {
                        if (shopClassBean != null) {
                            shopClassView.onSuccess(shopClassBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        shopClassView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // bytes() consumes the full body, which is decoded with the platform
                            // default charset.
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // A missing or non-numeric code reads as 0 through optInt and falls
                            // into the error branch. {"code":10000,...} becomes the bean, and any
                            // other code reports that reply's msg.
                            if (jsonObject.optInt("code") == 10000) {
                                shopClassBean = new Gson().fromJson(str, ShopClassBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                // Only the message is taken from the error reply, and
                                // shopClassBean stays null.
                                shopClassView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Exceptions from reading or parsing end here instead of in the
                            // stream's onError, so the view receives one message and no success
                            // follows.
                            e.printStackTrace();
                            shopClassView.onError(e.toString());
                        }
                    }
                }));
    }
}
