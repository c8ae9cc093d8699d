package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.JonerPepBean;

/** Receives a JonerPepBean or an error message from a presenter. */
public interface JonerView extends View {
    void onSuccess(JonerPepBean bean);

    void onError(String msg);
}
