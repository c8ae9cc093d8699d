package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.InverfCodeBean;

/** Receives a InverfCodeBean or an error message from a presenter. */
public interface InverfCodeView extends View {
    void onSuccess(InverfCodeBean bean);

    void onError(String msg);
}
