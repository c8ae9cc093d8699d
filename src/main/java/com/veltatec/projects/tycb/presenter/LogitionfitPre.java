/*
 * Requests a LogitionfitBean for a parameter map through DataManager, reads the raw body, and
 * routes the result to the attached LogitionfitView. Requests are subscribed on the io scheduler
 * with callbacks on the main thread. onNext parses and stores the bean, and onCompleted reports
 * it. onCreate must precede getLogitifit because it creates the DataManager and
 * CompositeSubscription, attachView must precede delivery, and onStop cancels pending requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.veltatec.projects.tycb.bean.ErrorCodeBean;
import com.veltatec.projects.tycb.bean.LogitionfitBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.LogitionfitView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LogitionfitPre implements Presenter{
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription compositeSubscription;
    private LogitionfitView logitionfitView;
    /**
     * Every path through onNext assigns this field: the parsed bean on success, and null in the
     * error branch and in the catch. onCompleted therefore reports only a successful current
     * response.
     */
    private LogitionfitBean logitionfitBean;
    public LogitionfitPre(Context context){
        this.context = context;
    }
    @Override
    public void onCreate() {
        dataManager = new DataManager(context);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        logitionfitView = (LogitionfitView) view;
    }

    @Override
    public void onStop() {
        if (compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getLogitifit(Map<String,String> logitionFitMap){
        // Each call adds its own subscription, so several requests can be in flight and share the
        // one bean field.
        compositeSubscription.add(dataManager.getLogitifit(logitionFitMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (logitionfitBean!=null){
                            logitionfitView.onSuccess(logitionfitBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        logitionfitView.onError(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try{
                            // The body is read fully and decoded with the platform default
                            // charset.
                            String jsonStr = new String((responseBody.bytes()));
                            JSONObject jsonObjectCode = new JSONObject(jsonStr);
                            // A missing or non-numeric code gives 0 through optInt and is handled
                            // as an error; only 10000 leads to a LogitionfitBean.
                            int code = jsonObjectCode.optInt("code");
                            if (code == 10000){
                                LogitionfitBean logitionfitBean = new Gson().fromJson(jsonStr, LogitionfitBean.class);
                                LogitionfitPre.this.logitionfitBean = logitionfitBean;
                            }else {
                                LogitionfitPre.this.logitionfitBean = null;
                                // The non-success body is parsed as ErrorCodeBean, and its message
                                // text is what the view shows.
                                ErrorCodeBean errorCodeBean = new Gson().fromJson(jsonStr,ErrorCodeBean.class);
                                logitionfitView.onError(errorCodeBean.getMsg());
                            }
                        }catch (Exception e){
                            // Exceptions are logged, the bean is cleared and the view gets an
                            // error callback.
                            e.printStackTrace();
                            LogitionfitPre.this.logitionfitBean = null;
                            logitionfitView.onError(e.toString());
                        }
                    }
                }));
    }
}
