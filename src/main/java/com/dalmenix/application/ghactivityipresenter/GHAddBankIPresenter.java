/*
 * Presenter contract with one @Background call, goNextAddBank, taking a card number.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHAddBankIPresenter extends GHIPresenter {

    @Background
    void goNextAddBank(String cardNum);
}
