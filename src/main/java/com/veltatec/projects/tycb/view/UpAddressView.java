package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.UpAddressBean;

/** Receives a UpAddressBean or an error message from a presenter. */
public interface UpAddressView extends View {
    void onSuccess(UpAddressBean bean);

    void onError(String msg);
}
