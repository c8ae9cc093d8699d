package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.AppWxBean;

/** Receives a AppWxBean or an error message from a presenter. */
public interface AppWxView extends View {
    void onSuccess(AppWxBean bean);

    void onError(String msg);
}
