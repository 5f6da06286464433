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
     * isShow before isClickable; two booleans that swap silently.
     */
    void isShowBankDefault(boolean isShow,boolean isClickable);
    /**
     * Four Strings in order userinfo, CounterFee, text1, text2; a swap still compiles.
     */
    void setwithdraw(String userinfo,String CounterFee,String text1,String text2);
    void setGoNextText(String goNext);
    void setWithdrawaFlee(String Currency);
    void setWithdrawRuleUrl(String url);

    void setExpectedReturn(String yearIncome);

    void setCouponClickableRed(boolean isSelected);

    /**
     * Takes a String, unlike PayNewIView's boolean showCouponAdd.
     */
    void showCouponAdd(String couponNum);
}
