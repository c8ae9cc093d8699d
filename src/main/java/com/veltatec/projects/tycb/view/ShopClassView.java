package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.ShopClassBean;

/** Receives a ShopClassBean or an error message from a presenter. */
public interface ShopClassView extends View {
    void onSuccess(ShopClassBean bean);

    void onError(String msg);
}
