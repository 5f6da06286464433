package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

/**
 * Both calls take the same three strings in the same order, so a mix-up still compiles.
 */
public interface ConfirmTransactionPasswordIPresenter extends GHIPresenter {
    @Background
    void resetNumberPassword(String code, String oldPassword, String mPassword);

    @Background
    void checkNumberPassword(String code, String oldPassword, String mPassword);
}
