package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundBonusTransactionIPresenter extends GHIPresenter {
    /**
     * setData and addData both take the page as a String, not an int.
     */
    @Background
    void setData(String page);
    @Background
    void addData(String page);
    void goSMFundTranstionsDetail(int position);
}
