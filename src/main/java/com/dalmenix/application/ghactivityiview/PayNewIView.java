/*
 * View contract for a purchase screen that a presenter both reads and writes. It reads amount, red
 * and balance choices through getters. It pushes back bank, agreement, channel, rates, limits,
 * coupon and red states, expected return and transit amount. Some amounts travel as Strings and
 * others as doubles, depending on the setter.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.BanlanceApiBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface PayNewIView extends GHIViewABActivity {
    void clearData();
    void isShowBankDefault(boolean isShow);

    void setBankInfo(FundPurchaseItemBean payBanksBean);
    void setPurchaseAmountHint(String amountCarry);
    /**
     * titleString comes before buyUrl, and both are Strings, so a swap still compiles.
     */
    void setAgreement(String titleString, String buyUrl);
    void setCertificate(String CertificateString);
    /**
     * channel comes before business_code, and both are Strings, so a swap still compiles.
     */
    void initChannel(String channel,String business_code);

    /**
     * Takes a primitive double, while getAvailAmount returns a boxed Double, so a caller unboxing
     * a null result gets a NullPointerException.
     */
    void setAvailAmount(double availReinvestAmount);

    /**
     * rate before extraRate; both are doubles, so a swap compiles.
     */
    void setProductData(double rate, double extraRate);

    void showCouponAdd(boolean couponNotAvail);

    void setPurchaseAmount(String amount);

    void setLimitAmount(String amount);

    void changGoBuyClickable(boolean isClickable);

    //获取投资金额
    String getPurchaseAmount();
    //是否使用红包
    boolean getIsUseRed();
    //是否使用零钱
    boolean getIsBanlance();
    //获取使用余额
    Double getAvailAmount();

    void setExpectedReturn(String yearIncome);

    void setHelpData(String data);

    void setBanlance(double balance);

    void setRedClickable(boolean isSelected);
    void setRedChecked(boolean isSelected);
    void setRed(String text,boolean red);
    void showKeySet();
    void goBuyNoCoupon();
    /**
     * goNext before money; both are Strings.
     */
    void setGoNextText(String goNext, String money);

    void setBuyMoney(String money);

    /**
     * title comes before avaliableTime, and both are Strings.
     */
    void setProductTitle(String title, String avaliableTime);
    void setIconUrl(BanlanceApiBean.BanlanceBeanEntrance entrance);
    void setCouponClickableRed(boolean isSelected);

    void setTransitAmount(double transitAmount);
}
