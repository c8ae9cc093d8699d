package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.IntegraBean;

/** Receives a IntegraBean or an error message from a presenter. */
public interface IntegraView extends View {
    void onSuccess(IntegraBean bean);

    void onError(String msg);
}
