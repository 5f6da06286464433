/*
 * View contract for a fund purchase screen, receiving the fee rates, bank text, a bank check with
 * its message, and the bank balance.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewActivity;

public interface FundPurchaseIView extends GHIViewActivity {
    public void setFee(double buy_fee_free_rate, double originalFee);

    public void setBank(String bankStr);

    public void setBankToast(boolean checkBank, String s);

    void setBankMoney(double money);
}
