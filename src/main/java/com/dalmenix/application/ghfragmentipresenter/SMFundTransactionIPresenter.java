package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundTransactionIPresenter extends GHIPresenter {
    @Background
    void setData(String page);
    /**
     * addData takes no page, unlike setData and the bonus presenter's addData.
     */
    @Background
    void addData();
    void goSMFundTranstionsDetail(int position);
}
