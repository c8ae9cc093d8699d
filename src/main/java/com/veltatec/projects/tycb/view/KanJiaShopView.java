package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.KanJiaShopBean;

/** Receives a KanJiaShopBean or an error message from a presenter. */
public interface KanJiaShopView extends View {
    void onSuccess(KanJiaShopBean bean);

    void onError(String msg);
}
