package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.XiaoChengBean;

/** Receives a XiaoChengBean or an error message from a presenter. */
public interface XiaoChengView extends View {
    void onSuccess(XiaoChengBean bean);

    void onError(String msg);
}
