package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BindPayBean;

/** Receives a BindPayBean or an error message from a presenter. */
public interface BindPayView extends View {
    void onSuccess(BindPayBean bean);

    void onError(String msg);
}
