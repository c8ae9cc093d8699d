package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.CenterUserBean;

/** Receives a CenterUserBean or an error message from a presenter. */
public interface UserCenterView extends View {
    void onSuccess(CenterUserBean bean);

    void onError(String msg);
}
