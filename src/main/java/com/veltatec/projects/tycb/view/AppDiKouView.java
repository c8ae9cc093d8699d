package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.AppDiKouBean;

/** Receives a AppDiKouBean or an error message from a presenter. */
public interface AppDiKouView extends View {
    void onSuccess(AppDiKouBean bean);

    void onError(String msg);
}
