package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.HpmeShaopBean;

/** Receives a HpmeShaopBean or an error message from a presenter. */
public interface HomePageListView extends View {
    void onSuccess(HpmeShaopBean bean);

    void onError(String msg);
}
