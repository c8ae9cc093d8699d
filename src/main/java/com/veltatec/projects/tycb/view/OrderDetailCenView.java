package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.CenterOrderBean;

/** Receives a CenterOrderBean or an error message from a presenter. */
public interface OrderDetailCenView extends View {
    void onSuccess(CenterOrderBean bean);

    void onError(String msg);
}
