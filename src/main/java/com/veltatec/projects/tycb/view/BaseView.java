package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BaseBean;

/** Receives a BaseBean or an error message from a presenter. */
public interface BaseView extends View {
    void onSuccess(BaseBean bean);

    void onError(String msg);
}
