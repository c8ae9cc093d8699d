package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.ZgJngReceodBean;

/** Receives a ZgJngReceodBean or an error message from a presenter. */
public interface ZgJngReceodView extends View {
    void onSuccess(ZgJngReceodBean bean);

    void onError(String msg);
}
