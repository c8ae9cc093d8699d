package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.StartWhatBean;

/** Receives a StartWhatBean or an error message from a presenter. */
public interface StartWchatView extends View {
    void onSuccess(StartWhatBean bean);

    void onError(String msg);
}
