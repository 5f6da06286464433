/*
 * Presenter contract with a single @Background call that submits a redemption code string.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ExchangeIPresenter extends GHIPresenter {

    @Background
    void redemptionCode(String code);

}
