package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.FeedBackBean;

/** Receives a FeedBackBean or an error message from a presenter. */
public interface FeedBackView extends View {
    void onSuccess(FeedBackBean bean);

    void onError(String msg);
}
