package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.NewAddPepBean;

/** Receives a NewAddPepBean or an error message from a presenter. */
public interface NewAddView extends View {
    void onSuccess(NewAddPepBean bean);

    void onError(String msg);
}
