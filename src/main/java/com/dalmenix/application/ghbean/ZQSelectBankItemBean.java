/*
 * Bank card picker row with an edit flag, color, bank name, tail number, single and daily limits,
 * logo, source card, and flags for the support title, default card and supported state.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class ZQSelectBankItemBean implements Serializable {
    public boolean isShowEdit;
    public int cardColor;
    public String bankName;
    public String bankNumber;//银行卡尾号
    public double bankSingleLimit;
    public double bankOnedayLimit;
    public String logoUrl;

    public BankCardBeanApp bankCardBeanApp;
    public boolean isNoSupportTitle;
    public boolean isShowDefault;
    /**
     * 是否支持
     */
    public boolean isSupport;
}
