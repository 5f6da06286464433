/*
 * View contract for sxb amount entry. It has all six methods of PayPurseIView with identical
 * signatures, and adds bank display flags, certificate and information text, withdraw fees and
 * rule url, expected return and coupon state.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface PaySxbIView extends GHIViewABActivity {
    void setPurchaseAmount(String amount);

    void setPurchaseAmountHint(String amountCarry);

    void setBank(String BankText);

    void setBankLimit(String limit);

    //获取投资金额
    String getPurchaseAmount();

    void changGoBuyClickable(boolean isClickable);
    void isShowClickableBank(boolean isShow);
    void setCertificate(String CertificateString);
    void setBanknIformation(String information);
    /**
     * isShow comes before isClickable, and both are booleans, so a swap still compiles.
     */
    void isShowBankDefault(boolean isShow,boolean isClickable);
    /**
     * Four Strings in order fixed_service_fee, service_fee_desc, remaining_amount_today,
     * min_redeem_amount; a swap still compiles.
     */
    void setwithdraw(String fixed_service_fee,String service_fee_desc,String remaining_amount_today,String min_redeem_amount);
    /**
     * Takes one String, unlike PayNewIView.setGoNextText, which takes two.
     */
    void setGoNextText(String goNext);
    void setWithdrawaFlee(String amount);
    void setWithdrawRuleUrl(String url);

    void setExpectedReturn(String yearIncome);

    void setCouponClickableRed(boolean isSelected);

    void showCouponAdd(String text);
}
