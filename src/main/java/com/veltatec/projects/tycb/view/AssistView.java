package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.AssistKBean;

/** Receives a AssistKBean or an error message from a presenter. */
public interface AssistView extends View {
    void onSuccess(AssistKBean bean);

    void onError(String msg);
}
