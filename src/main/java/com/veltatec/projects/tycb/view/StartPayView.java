package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.StartPayBean;

/** Receives a StartPayBean or an error message from a presenter. */
public interface StartPayView extends View {
    void onSuccess(StartPayBean bean);

    void onError(String msg);
}
