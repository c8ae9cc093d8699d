package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.OrderBargaintBean;

/** Receives a OrderBargaintBean or an error message from a presenter. */
public interface OrderBargainView extends View {
    void onSuccess(OrderBargaintBean bean);

    void onError(String msg);
}
