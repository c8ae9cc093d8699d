package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.ShopDetailsBean;

/** Receives a ShopDetailsBean or an error message from a presenter. */
public interface DetailsShopView extends View {
    void onSuccess(ShopDetailsBean bean);

    void onError(String msg);
}
