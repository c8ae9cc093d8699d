/*
 * Presenter that loads team data through DataManager on an IO thread and reports it to an attached
 * TeamView on the Android main thread. onCreate must run before getMyTeamDatas because it creates
 * the DataManager and the subscription set, and attachView must run before callbacks arrive;
 * onStop cancels outstanding requests.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.TeamDataBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.TeamView;
import com.veltatec.projects.tycb.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TeamPresenter implements Presenter {

    private Context context;
    private DataManager dataManager;
    private TeamView teamView;
    private CompositeSubscription compositeSubscription;
    /**
     * Set by onNext and reported by onCompleted, so the view sees the bean only once the stream
     * has finished.
     */
    private TeamDataBean dataBean;

    /**
     * 我的团队数据
     */

    public void getMyTeamDatas(){
        compositeSubscription.add(dataManager.getMyTeamDatas().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<TeamDataBean>() {
                            @Override
                            public void onCompleted() {
                                if (dataBean != null) {
                                    teamView.onSuccess(dataBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                // Network or mapping failures arrive here; the view gets the
                                // throwable's class name and message.
                                teamView.onError(e.toString());
                            }

                            @Override
                            public void onNext(TeamDataBean bean) {
                                dataBean = bean;
                            }
                        }));
    }

    public TeamPresenter(Context context) {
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
    public void pause() {

    }

    @Override
    public void onStop() {
        // When the set is empty the unsubscribe is skipped and the set stays usable; once
        // unsubscribed, it cancels anything added later until onCreate replaces it.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        teamView = (TeamView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
