package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.MessageLoginBean;

/** Receives a MessageLoginBean or an error message from a presenter. */
public interface MessageLoginView extends View {
    void onSuccess(MessageLoginBean bean);

    void onError(String msg);
}
