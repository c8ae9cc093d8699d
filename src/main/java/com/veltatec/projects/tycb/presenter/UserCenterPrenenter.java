/*
 * Presenter that fetches a CenterUserBean through DataManager and reports it to an attached
 * UserCenterView. The raw response body is parsed as JSON text. A code of 10000 is mapped to a
 * CenterUserBean, shown when the stream completes; any other code is mapped to an ErrorCodeBean
 * whose message is sent at once. The request takes no arguments, runs on an IO thread and calls
 * back on the Android main thread. onCreate must come before the request and attachView before
 * callbacks, and onStop cancels pending work.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.CenterUserBean;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.UserCenterView;
import com.veltatec.projects.tycb.view.View;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserCenterPrenenter implements Presenter {

    private Context context;
    private DataManager dataManager;
    /**
     * Package-private, unlike the other fields; set by attachView and used by every callback.
     */
    UserCenterView userCenterView;
    private CompositeSubscription compositeSubscription;
    /**
     * Filled by onNext on success and read by onCompleted.
     */
    private CenterUserBean centerUserBean;


    public UserCenterPrenenter(Context context){

        this.context=context;
    }
    @Override
    public void onCreate() {

        dataManager=new DataManager(context);
        compositeSubscription=new CompositeSubscription();

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // An unsubscribed set cancels later additions, so calling getUserMessageCerten after
        // onStop needs onCreate again.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        userCenterView= (UserCenterView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getUserMessageCerten(){
        compositeSubscription.add(dataManager.getUserMessageCerten()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // Reported only after completion, and only if code 10000 stored a
                                // bean in this call.
                                if (centerUserBean != null) {
                                    userCenterView.onSuccess(centerUserBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                // Only stream failures arrive here; read and parse errors are
                                // caught in onNext.
                                userCenterView.onError(e.toString());
                            }

                            @Override
                            public void onNext(ResponseBody body) {

                                // Cleared for each body so an error response cannot leave an
                                // earlier success to be reported.
                                centerUserBean = null;
                                try {
                                    // The whole body is read into memory and decoded with the
                                    // platform default charset.
                                    String s = new String(body.bytes());
                                    JSONObject jsonObject = new JSONObject(s);
                                    // optInt yields 0 for a missing or non-numeric code, which
                                    // goes to the error branch.
                                    int code = jsonObject.optInt("code");
                                    if (code == 10000) {
                                        Gson gson = new Gson();
                                       CenterUserBean beanCentes = gson.fromJson(s, CenterUserBean.class);
                                        centerUserBean = beanCentes;
                                    } else {
                                        Gson gson = new Gson();
                                        ErrorCodeBean errorCodeBean = gson.fromJson(s, ErrorCodeBean.class);
                                        // onCompleted still follows, but it finds the bean null
                                        // and reports nothing more.
                                        userCenterView.onError(errorCodeBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    // Read or parse failures are printed and reported to the view.
                                    e.printStackTrace();
                                    userCenterView.onError(e.toString());
                                }
                            }

                        }));

    }
}
