package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BackMessBean;

/** Receives a BackMessBean or an error message from a presenter. */
public interface BackMessView extends View {
    void onSuccess(BackMessBean bean);

    void onError(String msg);
}
