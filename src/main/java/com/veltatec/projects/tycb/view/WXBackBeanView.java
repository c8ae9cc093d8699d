package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.WXBackBean;

/** Receives a WXBackBean or an error message from a presenter. */
public interface WXBackBeanView extends View {
    void onSuccess(WXBackBean bean);

    void onError(String msg);
}
