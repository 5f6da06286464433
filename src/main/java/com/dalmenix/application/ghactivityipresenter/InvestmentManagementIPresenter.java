package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghapibean.InvestmentManagementApiBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

/**
 * pauseInvest and recoryInvest take the whole api bean, while getInvestInfo takes only a fund code.
 */
public interface InvestmentManagementIPresenter extends GHIPresenter {

    @Background
    void pauseInvest(InvestmentManagementApiBean mInvestBean);


    @Background
    void recoryInvest(InvestmentManagementApiBean mInvestBean);

    @Background
    void getInvestInfo(String fundCode);

    public void getRisk(String risk, boolean isPause);

}
