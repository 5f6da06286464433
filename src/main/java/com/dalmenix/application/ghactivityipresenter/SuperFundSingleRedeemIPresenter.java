/*
 * Presenter contract for redeeming one fund: it loads banks by fund code, risk by level and
 * confirm dates, and requests an SMS code from an amount, a redeem bean and a bank item.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface SuperFundSingleRedeemIPresenter extends GHIPresenter {

    /**
     * getBank here takes a fund code, and getRisk takes a risk level.
     */
    @Background
    void getBank(String fund_code);

    void getSmsCode(String amount, FundRedeemBean redeemBean, FundPurchaseItemBean purchaseItemBean);

    ArrayList<FundPurchaseItemBean> getBankList();

    @Background
    void getRisk(String risk_level);
    
    @Background
    void getConfirmDate(String fund_code, boolean is_wallet);

}
