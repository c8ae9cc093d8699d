package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.BuyCardBean;

/** Receives a BuyCardBean or an error message from a presenter. */
public interface BuyCardView extends View {
    void onSuccess(BuyCardBean bean);

    void onError(String msg);
}
