package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.CommdityLevelBean;

/** Receives a CommdityLevelBean or an error message from a presenter. */
public interface CommdityLevelView extends View {
    void onSuccess(CommdityLevelBean bean);

    void onError(String msg);
}
