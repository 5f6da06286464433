/*
 * Presenter contract for managing a fund's fixed investment: it loads the schedule, risk, fee and
 * banks, confirms a plan and can pause the investment.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface SMFundSetFixedInvestmentMangerIPresenter extends GHIPresenter {

    @Background
    void getScheduleInfo();

    @Background
    void getRisk(String diskLevel);

    /**
     * trade_account arrives as a String; times is an int.
     */
    @Background
    void getFee(String trade_account, boolean isCrash, int times);

    @Background
    void getBank();

    void confirm(String amount, String diskLevel, String bankName, boolean isCrash, String tradeCount);

    ArrayList<FundPurchaseItemBean> getBankList();

    @Background
    void pauseInvestment();
}
