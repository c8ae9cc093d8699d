package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.OrderNumBean;

/** Receives a OrderNumBean or an error message from a presenter. */
public interface OrderNumView extends View {
    void onSuccess(OrderNumBean bean);

    void onError(String msg);
}
