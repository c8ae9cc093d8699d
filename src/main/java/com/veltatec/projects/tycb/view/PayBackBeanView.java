package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.PayBackBean;

/** Receives a PayBackBean or an error message from a presenter. */
public interface PayBackBeanView extends View {
    void onSuccess(PayBackBean bean);

    void onError(String msg);
}
