package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BindWeChatBean;

/** Receives a BindWeChatBean or an error message from a presenter. */
public interface BindWeChatView extends View {
    void onSuccess(BindWeChatBean bean);

    void onError(String msg);
}
