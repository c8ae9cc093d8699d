package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.OrderDetailBean;

/** Receives a OrderDetailBean or an error message from a presenter. */
public interface OrderDetailView extends View {
    void onSuccess(OrderDetailBean bean);

    void onError(String msg);
}
