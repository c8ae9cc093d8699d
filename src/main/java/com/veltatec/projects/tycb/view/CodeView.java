package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.CodeBean;

/** Receives a CodeBean or an error message from a presenter. */
public interface CodeView extends View {
    void onSuccess(CodeBean bean);

    void onError(String msg);
}
