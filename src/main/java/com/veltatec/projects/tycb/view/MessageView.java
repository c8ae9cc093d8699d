package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.MessageBean;

/** Receives a MessageBean or an error message from a presenter. */
public interface MessageView extends View {
    void onSuccess(MessageBean bean);

    void onError(String msg);
}
