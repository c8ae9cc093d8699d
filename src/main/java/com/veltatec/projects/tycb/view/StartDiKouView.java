package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.StartDiKouBean;

/** Receives a StartDiKouBean or an error message from a presenter. */
public interface StartDiKouView extends View {
    void onSuccess(StartDiKouBean bean);

    void onError(String msg);
}
