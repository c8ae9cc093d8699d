package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.CanYuChouBean;

/** Receives a CanYuChouBean or an error message from a presenter. */
public interface CanYuView extends View {
    void onSuccess(CanYuChouBean bean);

    void onError(String msg);
}
