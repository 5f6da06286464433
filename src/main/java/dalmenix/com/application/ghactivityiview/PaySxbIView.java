/*
 * Purchase and withdrawal screen contract. It reads the entered amount and lets a presenter set
 * the amount and its hint, the bank, limit and bank details, the expected return, withdrawal data,
 * fee and rule link, and the buy-button label and clickability.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface PaySxbIView extends GHIViewABActivity {
    /**
     * 部购金额格式
     */
    String getPurchaseAmount();
    void setPurchaseAmount(String text);

    void setPurchaseAmountHint(String text);

    void setBank(String text);
    void changGoBuyClickable(boolean isClick);

    void setExpectedReturn(String expectedReturn);

    void setBankLimit(String country_cname);

    void setBanknIformation(String banknIformation);

    /**
     * Delivers cardholder, bank name, payment number and bank id together for the withdrawal
     * display.
     */
    void setwithdraw(String cardHolder, String bankNamee, String payNoe, String Bankid);
    void setWithdrawaFlee(String mc);
    void setWithdrawRuleUrl(String mc);

    /**
     * 去购买
     * @param money
     */
    void setGoNextText(String money);


    void isShowBankDefault(boolean show, boolean isShowNewCardBtn);

    void isShowClickableBank(boolean is);
}
