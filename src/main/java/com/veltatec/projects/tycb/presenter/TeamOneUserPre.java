/*
 * Presenter that fetches team-member data through DataManager and hands it to an attached
 * TeamOneUserView. The host must call onCreate, which builds the DataManager and the
 * CompositeSubscription, and attachView before either request method. Each request runs on an IO
 * thread, and its callbacks run on the Android main thread. A result reaches the view only from
 * onCompleted, after onNext has stored the bean, while stream errors go to the view as text;
 * onStop cancels every request still held in the subscription set.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.TeamOneUserBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.TeamOneUserView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TeamOneUserPre implements Presenter {

    /**
     * Kept only so onCreate can construct the DataManager.
     */
    private Context context;
    private DataManager dataManager;
    private TeamOneUserView teamOneUserView;
    /**
     * Collects every request subscription so onStop can cancel them together; null until onCreate
     * runs.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Written by onNext and read by onCompleted of the observer that getMyTeamOneUserList creates.
     */
    private TeamOneUserBean teamOneUserBean;

    public void getMyTeamOneUserList(Map<String, String> map){
        compositeSubscription.add(dataManager.getMyTeamOneUserList(map).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<TeamOneUserBean>() {
                            @Override
                            public void onCompleted() {
                                // If the stream completes without emitting, this check keeps the
                                // view from being called with a null bean.
                                if (teamOneUserBean != null) {
                                    teamOneUserView.onSuccess(teamOneUserBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                // The view gets the throwable's toString, which is its class name
                                // followed by its message.
                                teamOneUserView.onError(e.toString());
                            }

                            @Override
                            public void onNext(TeamOneUserBean bean) {
                                teamOneUserBean = bean;
                            }
                        }));
    }

    /**
     * 给制定用户下班Team
     *
     * @param map
     */

    public void getZhiDingUserXiaOne(Map<String, String> map){
        // Keeps its result in its own observer, apart from the teamOneUserBean field used by
        // getMyTeamOneUserList.
        compositeSubscription.add(dataManager.getZhiDingUserXiaOne(map).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<TeamOneUserBean>() {
                            private TeamOneUserBean result;

                            @Override
                            public void onCompleted() {
                                // Completion reports the bean stored by this request.
                                if (result != null) {
                                    teamOneUserView.onSuccess(result);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                teamOneUserView.onError(e.toString());
                            }

                            @Override
                            public void onNext(TeamOneUserBean bean) {
                                result = bean;
                            }
                        }));
    }

    public TeamOneUserPre(Context context) {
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
        // Once unsubscribed, an RxJava CompositeSubscription also unsubscribes anything added to
        // it later, so requests made after onStop are dropped until onCreate creates a new set.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if the view does not implement TeamOneUserView.
        teamOneUserView = (TeamOneUserView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
}
