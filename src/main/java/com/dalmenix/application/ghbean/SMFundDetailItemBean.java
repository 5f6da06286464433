/*
 * One row of a held-fund detail list, with rates, amounts and counts ready for display and the
 * source API bean kept alongside.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.SMFundMyFundDetailBean;

import java.io.Serializable;

public class SMFundDetailItemBean implements Serializable {

    public double yesterday_yield_rate;//昨日收益率
    /**
     * Yesterday's yield is a String while the accumulated yield is a double, so the two are
     * formatted differently before display.
     */
    public String yesterday_yield_money;//昨日收益

    public double accumulated_yield_rate;//累计收益率
    public double accumulated_yield_money;//累计收益

    public String fund_code;//基金代码
    public String fund_name;//基金名称
    public double shares;//份额
    public int count_in_transit;//在途订单
    public double money;//市值


    public int accumulated_yield_money_background;
    public int yesterday_yield_money_background;


    public SMFundMyFundDetailBean smFundMyFundDetailBean;
}
