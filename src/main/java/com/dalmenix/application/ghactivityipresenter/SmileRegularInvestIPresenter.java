/*
 * Presenter contract for a regular fund investment: set up from an SMFundPurchaseParmBean, it
 * loads fee, banks, risk and confirm dates, and requests an SMS code for a chosen bank item.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface SmileRegularInvestIPresenter extends GHIPresenter {

    void initData(SMFundPurchaseParmBean fundPurchaseParmBean);

    @Background
    void getFee(String trade_account, boolean isCrash, int times);

    /**
     * Takes the int times, whereas the purchase presenter's getSmsCode takes an amount
     * String.
     */
    void getSmsCode(int times, FundPurchaseItemBean itemBean);

    void getBank();

    ArrayList<FundPurchaseItemBean> getBankList();

    @Background
    void getRisk();

    @Background
    void getConfirmDate(String fund_code, boolean is_wallet);

}
