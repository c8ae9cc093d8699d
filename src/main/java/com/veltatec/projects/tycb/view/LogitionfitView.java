package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.LogitionfitBean;

/** Receives a LogitionfitBean or an error message from a presenter. */
public interface LogitionfitView extends View {
    void onSuccess(LogitionfitBean bean);

    void onError(String msg);
}
