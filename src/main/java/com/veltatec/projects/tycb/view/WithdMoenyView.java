package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.WithdMoenyBean;

/** Receives a WithdMoenyBean or an error message from a presenter. */
public interface WithdMoenyView extends View {
    void onSuccess(WithdMoenyBean bean);

    void onError(String msg);
}
