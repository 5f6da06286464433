/*
 * Presenter contract for a fund purchase: set up from a FundPurchaseParmBean, it loads fee, banks,
 * risk and confirm dates, and requests an SMS code for an amount and a chosen bank item.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface SuperFundPurchaseIPresenter extends GHIPresenter {

    void initData(FundPurchaseParmBean fundPurchaseParmBean);

    /**
     * Has no times argument, unlike getFee in the regular-invest presenter.
     */
    @Background
    void getFee(String trade_account, boolean isCrash);

    void getSmsCode(String amount, FundPurchaseItemBean itemBean);

    @Background
    void getBank();

    ArrayList<FundPurchaseItemBean> getBankList();

    @Background
    void getRisk();

    @Background
    void getConfirmDate(String fund_code, boolean is_wallet);

}
