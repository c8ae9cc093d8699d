package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.OrderListBean;

/** Receives a OrderListBean or an error message from a presenter. */
public interface OrderListView extends View {
    void onSuccess(OrderListBean bean);

    void onError(String msg);
}
