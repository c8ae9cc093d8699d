/*
 * Sends the caller's address fields to DataManager.getupDataAddressMsg and reports the result to
 * the attached BaseView. onCreate must come before the request to create the DataManager and
 * CompositeSubscription, and attachView must come before any reply. The reply arrives as a raw
 * body on the main thread. onNext reads it and checks its code, then either keeps a BaseBean for
 * onCompleted or sends the server message to onError at once.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.BaseBean;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.BaseView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that edits a shipping address and reports the BaseBean result to a BaseView. */
public class UpAddressPresenter implements Presenter {

    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private BaseView baseView;

    public UpAddressPresenter(Context context) {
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
            // unsubscribe() cancels in-flight calls and closes the composite. After it,
            // getupDataAddressMsg only works once onCreate has made a new composite.
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        baseView = (BaseView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getupDataAddressMsg(Map<String, String> map) {
        compositeSubscription.add(dataManager.getupDataAddressMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // Remains null on any failure, so onCompleted after an error does not also
                    // report success.
                    private BaseBean baseBean;

                    @Override
                    public void onCompleted() {
                        if (baseBean != null) {
                            baseView.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // bytes() buffers the full body, and the text is decoded with the
                            // platform default charset.
                            String str = new String(responseBody.bytes());
                            JSONObject jsonObject = new JSONObject(str);
                            // A missing code reads as 0 through optInt and goes to the error
                            // branch, like any value other than 10000.
                            if (jsonObject.optInt("code") == 10000) {
                                baseBean = new Gson().fromJson(str, BaseBean.class);
                            } else {
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(str, ErrorCodeBean.class);
                                baseView.onError(errorCodeBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Malformed JSON or a failed read ends here with the bean left null.
                            baseView.onError(e.toString());
                        }
                    }
                }));
    }
}
