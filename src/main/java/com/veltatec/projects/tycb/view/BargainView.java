package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BargainDataBean;

/** Receives a BargainDataBean or an error message from a presenter. */
public interface BargainView extends View {
    void onSuccess(BargainDataBean bean);

    void onError(String msg);
}
