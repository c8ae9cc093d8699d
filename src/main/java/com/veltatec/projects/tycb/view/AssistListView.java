package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.AssistListBean;

/** Receives a AssistListBean or an error message from a presenter. */
public interface AssistListView extends View {
    void onSuccess(AssistListBean bean);

    void onError(String msg);
}
