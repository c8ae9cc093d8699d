package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.TeamDataBean;

/** Receives a TeamDataBean or an error message from a presenter. */
public interface TeamView extends View {
    void onSuccess(TeamDataBean bean);

    void onError(String msg);
}
