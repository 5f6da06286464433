/*
 * Presenter contract with two @Background methods that each take a fund code and one untagged
 * method that takes a list position.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundConversionIPresenter extends GHIPresenter{

    @Background
    void setData(String fundCode);

    @Background
    void addData(String fund_code);

    void goFundTransferDetail(int positon);

}
