/*
 * Only getBanks carries @Background; smFund takes a fund code, clickBankOrAdd an int postion, and
 * goNext nothing.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundSelectBankIPresenter extends GHIPresenter {
    void smFund(String fundCode);
    @Background
    void getBanks();
    void clickBankOrAdd(int postion);
    void goNext();
}
