package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.PerFormeceBean;

/** Receives a PerFormeceBean or an error message from a presenter. */
public interface PerFormeView extends View {
    void onSuccess(PerFormeceBean bean);

    void onError(String msg);
}
