package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.AppPayBean;

/** Receives a AppPayBean or an error message from a presenter. */
public interface AppPayView extends View {
    void onSuccess(AppPayBean bean);

    void onError(String msg);
}
