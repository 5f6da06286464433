/*
 * One @Background call, checkNumberPassword, which takes the password as a String.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface NewTransactionPasswordIPresenter extends GHIPresenter {
    @Background
    void checkNumberPassword(String password);
}
