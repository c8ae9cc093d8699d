package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BannListBean;

/** Receives a BannListBean or an error message from a presenter. */
public interface BannListView extends View {
    void onSuccess(BannListBean bean);

    void onError(String msg);
}
