package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.PinGouMessBean;

/** Receives a PinGouMessBean or an error message from a presenter. */
public interface PinGouMessView extends View {
    void onSuccess(PinGouMessBean bean);

    void onError(String msg);
}
