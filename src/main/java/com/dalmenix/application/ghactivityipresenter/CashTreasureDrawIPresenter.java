/*
 * Presenter contract for a cash-fund screen: unannotated setters take the invest bean, date and
 * type; @Background calls save, pause, fetch bank info and fetch risk; getBankList returns bank
 * entries as ICashFundBankInfo.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.InvestDetailBean;
import com.dalmenix.application.ghbean.SuperCashFundReqParmBean;
import com.dalmenix.application.ghibean.ICashFundBankInfo;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface CashTreasureDrawIPresenter extends GHIPresenter {
    void initInvestBean(InvestDetailBean mInvestBean);

    ArrayList<ICashFundBankInfo> getBankList();

    void initInvestDate(String mInvestDate);

    void initType(String type);

    @Background
    void save(SuperCashFundReqParmBean mRequestParmBean, String type);

    @Background
    void pauseInvestment();

    void draw(SuperCashFundReqParmBean mRequestParmBean);

    @Background
    void getBankInfo(String type, String capitalAccountNo);

    @Background
    void getRisk();

}
