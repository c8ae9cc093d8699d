package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.SerchBean;

/** Receives a SerchBean or an error message from a presenter. */
public interface SerchView extends View {
    void onSuccess(SerchBean bean);

    void onError(String msg);
}
