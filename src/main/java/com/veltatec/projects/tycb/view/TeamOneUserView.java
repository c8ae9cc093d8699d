package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.TeamOneUserBean;

/** Receives a TeamOneUserBean or an error message from a presenter. */
public interface TeamOneUserView extends View {
    void onSuccess(TeamOneUserBean bean);

    void onError(String msg);
}
