package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.MyIntegralBean;

/** Receives a MyIntegralBean or an error message from a presenter. */
public interface MyIntegralView extends View {
    void onSuccess(MyIntegralBean bean);

    void onError(String msg);
}
