package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.WxChatResultBean;

/** Receives a WxChatResultBean or an error message from a presenter. */
public interface WxChatResultView extends View {
    void onSuccess(WxChatResultBean bean);

    void onError(String msg);
}
