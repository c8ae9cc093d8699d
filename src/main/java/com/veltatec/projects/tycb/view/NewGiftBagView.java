package com.veltatec.projects.tycb.view;

import com.veltatec.projects.tycb.bean.NewGiftBagBean;

/** Receives a NewGiftBagBean or an error message from a presenter. */
public interface NewGiftBagView extends View {
    void onSuccess(NewGiftBagBean bean);

    void onError(String msg);
}
