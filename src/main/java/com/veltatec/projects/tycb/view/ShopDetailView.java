package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.ShopDetailBean;

/** Receives a ShopDetailBean or an error message from a presenter. */
public interface ShopDetailView extends View {
    void onSuccess(ShopDetailBean bean);

    void onError(String msg);
}
