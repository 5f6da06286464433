/*
 * View contract for amount entry with a single bank: the amount is set and read as a String, the
 * hint, bank text and limit are set, and the buy control's clickable state is toggled.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface PayPurseIView extends GHIViewABActivity {
    void setPurchaseAmount(String amount);

    void setPurchaseAmountHint(String amountCarry);

    void setBank(String BankText);

    void setBankLimit(String limit);

    //获取投资金额
    String getPurchaseAmount();

    void changGoBuyClickable(boolean isClickable);

}
