/*
 * Presenter contract for a purchase-finished screen: initData stores the purchase parameters that
 * the @Background getDate call then reads.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.SMFundSinglePurchaseParmBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundPurchaseFinishIPresenter extends GHIPresenter {
    public void initData(SMFundSinglePurchaseParmBean smFundSinglePurchaseParmBean);

    @Background
    public void getDate();
}
