package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundBonusTransactionIPresenter extends GHIPresenter {
    /**
     * setData and addData both take the fund code as a String.
     */
    @Background
    void setData(String fundCode);
    @Background
    void addData(String fundCode);
    void goSMFundTranstionsDetail(int position);
}
