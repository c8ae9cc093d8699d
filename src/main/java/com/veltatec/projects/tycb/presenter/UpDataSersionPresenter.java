/*
 * Presenter that asks DataManager for version-update information with a parameter map and passes
 * the VersionUpdateBean to an attached UpDataServision view. onCreate creates the DataManager and
 * the subscription set and must come before getUpDataVersion. The request runs on an IO thread and
 * the callbacks on the Android main thread, and onStop cancels whatever is still pending.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.VersionUpdateBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.UpDataServision;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpDataSersionPresenter implements Presenter {

    /**
     * Used only by onCreate to construct the DataManager.
     */
    private Context mContext;
    private DataManager manager;
    private UpDataServision upDataServision;
    private CompositeSubscription mCompositeSubscription;
    private VersionUpdateBean versionUpdateBean;

    public UpDataSersionPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // After this the set cancels any subscription added to it, so getUpDataVersion needs a
        // fresh onCreate to work again.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {

        // The cast fails unless the view implements UpDataServision.
        upDataServision = (UpDataServision) view;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 更新升级
     *
     * @param map
     */

    public void getUpDataVersion(Map<String, String> map) {
        mCompositeSubscription.add(manager.getUpDataVersion(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<VersionUpdateBean>() {
                            @Override
                            public void onCompleted() {
                                // Stored by onNext; if the stream completes without emitting, the
                                // view is not called.
                                if (versionUpdateBean != null) {
                                    upDataServision.onSuccess(versionUpdateBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                // The view receives the throwable's class name and message rather
                                // than the exception itself.
                                upDataServision.onError(e.toString());
                            }

                            @Override
                            public void onNext(VersionUpdateBean bean) {
                                versionUpdateBean = bean;
                            }
                        }));
    }
}
