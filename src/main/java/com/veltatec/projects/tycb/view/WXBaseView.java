package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.WXBaseBean;

/** Receives a WXBaseBean or an error message from a presenter. */
public interface WXBaseView extends View {
    void onSuccess(WXBaseBean bean);

    void onError(String msg);
}
