package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.HistoryIntegralBean;

/** Receives a HistoryIntegralBean or an error message from a presenter. */
public interface HistoryIntegralView extends View {
    void onSuccess(HistoryIntegralBean bean);

    void onError(String msg);
}
