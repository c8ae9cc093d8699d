package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.HelpOrderBean;

/** Receives a HelpOrderBean or an error message from a presenter. */
public interface HelpOrderView extends View {
    void onSuccess(HelpOrderBean bean);

    void onError(String msg);
}
