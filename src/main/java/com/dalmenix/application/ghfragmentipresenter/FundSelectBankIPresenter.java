/*
 * Bank selection presenter for funds: getBanks is marked @Background, clickBankOrAdd takes a list
 * position, and goNext takes nothing.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundSelectBankIPresenter extends GHIPresenter {
    @Background
    void getBanks();

    void clickBankOrAdd(int position);

    void goNext();
}
