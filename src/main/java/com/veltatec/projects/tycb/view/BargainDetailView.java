package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BargainDetailBean;

/** Receives a BargainDetailBean or an error message from a presenter. */
public interface BargainDetailView extends View {
    void onSuccess(BargainDetailBean bean);

    void onError(String msg);
}
