package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BargainListBean;

/** Receives a BargainListBean or an error message from a presenter. */
public interface BargainListView extends View {
    void onSuccess(BargainListBean bean);

    void onError(String msg);
}
