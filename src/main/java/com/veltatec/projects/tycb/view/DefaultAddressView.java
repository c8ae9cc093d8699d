package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.DefaultBean;

/** Receives a DefaultBean or an error message from a presenter. */
public interface DefaultAddressView extends View {
    void onSuccess(DefaultBean bean);

    void onError(String msg);
}
