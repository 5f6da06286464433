/*
 * Presenter contract with two @Background methods that take a fund code and one untagged method
 * keyed by list position.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundTransactionIPresenter extends GHIPresenter{

    @Background
    void setData(String fundCode);

    @Background
    void addData(String fundcode);

    void goSMFundTranstionsDetail(int positon);


}
