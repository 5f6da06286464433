/*
 * Purse purchase screen contract. It reads the entered amount and lets a presenter set the amount
 * and its hint, a time, bank and limit, and agreement text, and toggle the buy button and the bank
 * entries.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface PayPurseIView extends GHIViewABActivity {
    /**
     * 部购金额格式
     */
    String getPurchaseAmount();

    void setPurchaseAmount(String text);

    void setFormTime(String text);

    void setPurchaseAmountHint(String text);

    void setBank(String text);

    void setAgreeMentClick(String text);

    void changGoBuyClickable(boolean isClick);

    void setBankLimit(String text);

    void isShowBankDefault(boolean show, boolean isNetPurse);

    void isShowClickableBank(boolean is);
}
