/*
 * Payment-success screen contract. A presenter fills in the paid amount, bank name, card number
 * tail, bank phone, annual return, expected income at maturity, and the red packet and coupon
 * used.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface PaySuccessfulIView extends GHIViewABActivity {
    void setPayMoneyContent(String orderTotalFee);

    void setBankContent(String bankName);

    void setCardNumberContent(String cardNoLast);

    void setBankPhoneNumberContent(String mobilePhone);

    void setYearReturnContent(String yearReturn);

    void setExpirationIncomeContent(String expectedIncome);

    void setUseRed(String useRed);

    void setUseCoupon(String useCoupon);
}
