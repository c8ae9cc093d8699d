/*
 * Fetches an address list through DataManager off the main thread, turns the raw JSON reply into
 * an AddressBean or an error message, and passes the result to the attached AddressView on the
 * main thread. Calls must come in a set order. onCreate builds the DataManager and the
 * CompositeSubscription, and attachView sets the target. Only then may getAddressList run. onStop
 * cancels requests that are still pending.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.AddressBean;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.AddressView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that loads one page of the member's addresses and reports an AddressBean to an AddressView. */
public class AddressListPresenter implements Presenter {

    /**
     * Only read in onCreate, where it is handed to the DataManager.
     */
    private Context context;
    private DataManager dataManager;
    /**
     * Holds the subscription of every request so onStop can cancel them together; null until
     * onCreate, so getAddressList before onCreate throws NullPointerException.
     */
    private CompositeSubscription compositeSubscription;
    private AddressView addressView;

    public AddressListPresenter(Context context) {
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
        // The guard skips unsubscribe when no request was ever added, so the composite stays
        // usable. Once unsubscribed, a CompositeSubscription cancels anything added later, so
        // requests made after onStop deliver nothing unless onCreate runs again.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view is not an AddressView; must run before any reply
        // arrives, because every callback below uses this field.
        addressView = (AddressView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getAddressList(Map<String, String> map) {
        // The request is subscribed on the IO scheduler and observed on the main thread, so each
        // callback may update the view's UI directly.
        compositeSubscription.add(dataManager.getAddressList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Per-call holder that links onNext to onCompleted. It is set only for a reply
                    // whose code is 10000. After an error reply or a parse failure it stays null
                    // and onSuccess is skipped.
                    private AddressBean addressBean;

                    @Override
                    public void onCompleted() {
                        if (addressBean != null) {
                            addressView.onSuccess(addressBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        addressView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Decodes with the platform default charset; bytes() consumes the
                            // body, so it can be read just once.
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // optInt returns 0 when code is absent or not a number, so such a
                            // reply takes the error branch; e.g. code 10001 is parsed as
                            // ErrorCodeBean and its msg goes to onError.
                            if (jsonObject.optInt("code") == 10000) {
                                addressBean = new Gson().fromJson(str, AddressBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                addressView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Invalid JSON or a failed read ends here, and the view gets the
                            // exception text instead of a message from the server.
                            e.printStackTrace();
                            addressView.onError(e.toString());
                        }
                    }
                }));
    }
}
