package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.YuEDiKBean;

/** Receives a YuEDiKBean or an error message from a presenter. */
public interface YuDiKouView extends View {
    void onSuccess(YuEDiKBean bean);

    void onError(String msg);
}
