package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.JiaoYanMeBean;

/** Receives a JiaoYanMeBean or an error message from a presenter. */
public interface JiaoYanMeView extends View {
    void onSuccess(JiaoYanMeBean bean);

    void onError(String msg);
}
