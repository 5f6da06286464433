/*
 * Fills a fund purchase screen with bank info, a money amount, fee figures, a date label and a
 * bank notice. Unlike most views here, it extends GHIViewActivity, not GHIViewABActivity.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface SuperFundPurchaseIView extends GHIViewActivity {
    void setBankInfo(FundPurchaseItemBean bankInfo);
    void setBankMoney(double money);
    /**
     * Like the regular-invest view's setFee, but without the fare.
     */
    void setFee(double rate,double market_rate,String discount);
    void setDate(String dayName);
    void setBankToast(boolean isAre,String bank_toast);
}
