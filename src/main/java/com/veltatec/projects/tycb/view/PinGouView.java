package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.PinGouBean;

/** Receives a PinGouBean or an error message from a presenter. */
public interface PinGouView extends View {
    void onSuccess(PinGouBean bean);

    void onError(String msg);
}
