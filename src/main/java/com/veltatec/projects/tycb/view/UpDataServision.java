package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.VersionUpdateBean;

/** Receives a VersionUpdateBean or an error message from a presenter. */
public interface UpDataServision extends View {
    void onSuccess(VersionUpdateBean bean);

    void onError(String msg);
}
