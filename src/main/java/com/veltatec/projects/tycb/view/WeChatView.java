package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.WeChatBindBean;

/** Receives a WeChatBindBean or an error message from a presenter. */
public interface WeChatView extends View {
    void onSuccess(WeChatBindBean bean);

    void onError(String msg);
}
