package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface SMFundSetFixedInvestmentMangerIPresenter extends GHIPresenter {

    @Background
    void getScheduleInfo();

    @Background
    void getRisk(String period);

    /**
     * amount arrives as a String; remitType is an int.
     */
    @Background
    void getFee(String amount, boolean isBuy, int remitType);

    @Background
    void getBank();

    void confirm(String amount, String period, String bankAcc, boolean isAutoRenew, String renewType);

    /**
     * Returns the bank list as an ArrayList.
     */
    ArrayList<FundPurchaseItemBean> getBankList();

    @Background
    void pauseInvestment();
}
