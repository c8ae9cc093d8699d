package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.DetainListBean;

/** Receives a DetainListBean or an error message from a presenter. */
public interface DetailsListView extends View {
    void onSuccess(DetainListBean bean);

    void onError(String msg);
}
