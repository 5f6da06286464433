package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundTransactionIPresenter extends GHIPresenter {
    @Background
    void setData(String code);
    /**
     * addData takes no fund code, unlike setData and the bonus presenter's addData.
     */
    @Background
    void addData();
    void goSMFundTranstionsDetail(int position);
}
