/*
 * Presenter contract with argument-free @Background calls for risk, bank and SMS code, plus
 * unannotated text-state and purse-bean setup.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.PurseBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface PayPurseIPresenter extends GHIPresenter {

    @Background
    void getRisk();

    @Background
    void getBank();

    @Background
    void getSmsCode();

    void changeStateForText();

    void initPurseStateBean(PurseBean mPurseBean);
}
