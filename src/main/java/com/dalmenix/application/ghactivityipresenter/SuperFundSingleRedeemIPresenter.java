package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface SuperFundSingleRedeemIPresenter extends GHIPresenter {

    /**
     * getBank here takes a date, and getRisk takes a fund code.
     */
    @Background
    void getBank(String date);

    /**
     * Needs the amount, the redeem bean and the chosen bank item.
     */
    void getSmsCode(String amount, FundRedeemBean redeemBean, FundPurchaseItemBean purchaseItemBean);

    ArrayList<FundPurchaseItemBean> getBankList();

    @Background
    void getRisk(String fundCode);
    
    @Background
    void getConfirmDate(String date, boolean todayNotValue);

}
