package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.WithedMoneyBean;

/** Receives a WithedMoneyBean or an error message from a presenter. */
public interface WithedMOneyView extends View {
    void onSuccess(WithedMoneyBean bean);

    void onError(String msg);
}
