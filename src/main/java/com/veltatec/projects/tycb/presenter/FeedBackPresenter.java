/*
 * Submits a string map through DataManager on the IO scheduler and hands the emitted FeedBackBean
 * to the attached FeedBackView on the main thread. The bean arrives already typed, so this class
 * does no JSON or code checks and forwards whatever is emitted. onCreate must precede
 * getFeedBackStrings, attachView must precede any reply, and onStop cancels pending work.
 */
package com.veltatec.projects.tycb.presenter;

import android.content.Context;
import android.content.Intent;

import com.veltatec.projects.tycb.bean.FeedBackBean;
import com.veltatec.projects.tycb.service.DataManager;
import com.veltatec.projects.tycb.view.FeedBackView;
import com.veltatec.projects.tycb.view.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Presenter that submits user feedback and reports the FeedBackBean result to a FeedBackView. */
public class FeedBackPresenter implements Presenter {

    /**
     * Read only in onCreate to build the DataManager.
     */
    private Context context;
    private DataManager dataManager;
    /**
     * Holds the subscriptions cancelled by onStop; null before onCreate.
     */
    private CompositeSubscription compositeSubscription;
    private FeedBackView feedBackView;

    public FeedBackPresenter(Context context) {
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
        // Does nothing if no request was added. After unsubscribe, any later add is cancelled at
        // once, until onCreate runs again.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // A view of any other type makes the cast throw ClassCastException.
        feedBackView = (FeedBackView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getFeedBackStrings(Map<String, String> map) {
        // The map goes to DataManager as given; the work happens on an IO thread, and callbacks
        // run on the main thread.
        compositeSubscription.add(dataManager.getFeedBackStrings(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackBean>() {
                    // Stores the last emitted bean until completion; when it is null at
                    // completion, no success callback is made.
                    private FeedBackBean feedBackBean;

                    @Override
                    public void onCompleted() {
                        if (feedBackBean != null) {
                            feedBackView.onSuccess(feedBackBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        feedBackView.onError(e.toString());
                    }

                    @Override
                    public void onNext(FeedBackBean feedBackBean) {
                        // The parameter shadows the field, so this. is required; each emission
                        // replaces the previous one.
                        this.feedBackBean = feedBackBean;
                    }
                }));
    }
}
