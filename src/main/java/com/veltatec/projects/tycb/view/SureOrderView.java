package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.SureOrderBean;

/** Receives a SureOrderBean or an error message from a presenter. */
public interface SureOrderView extends View {
    void onSuccess(SureOrderBean bean);

    void onError(String msg);
}
