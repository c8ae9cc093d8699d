package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.AddressBean;

/** Receives a AddressBean or an error message from a presenter. */
public interface AddressView extends View {
    void onSuccess(AddressBean bean);

    void onError(String msg);
}
