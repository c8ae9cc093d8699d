package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.HomeShopListBean;

/** Receives a HomeShopListBean or an error message from a presenter. */
public interface HomeShopView extends View {
    void onSuccess(HomeShopListBean bean);

    void onError(String msg);
}
