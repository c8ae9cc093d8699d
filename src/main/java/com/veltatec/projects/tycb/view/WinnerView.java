package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.WinnerBean;

/** Receives a WinnerBean or an error message from a presenter. */
public interface WinnerView extends View {
    void onSuccess(WinnerBean bean);

    void onError(String msg);
}
