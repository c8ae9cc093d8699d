package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.YuEBean;

/** Receives a YuEBean or an error message from a presenter. */
public interface YuMingxiView extends View {
    void onSuccess(YuEBean bean);

    void onError(String msg);
}
