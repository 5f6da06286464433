/*
 * Declares checkNumberPassword(String) with @Background, the same signature that
 * NewTransactionPasswordIPresenter declares.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface OriginalTransactionPasswordIPresenter extends GHIPresenter {
    @Background
    void checkNumberPassword(String password);
}
