/*
 * Extends SMFundProductBean with recommendation fields: a link, short text, schedule frequency and
 * days, priority, start amount and minimum buy rate discount.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.FundProductBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SMFundRecommendProductBean extends SMFundProductBean implements Serializable, FundProductBaseBean {

    public String product_url;//随机推荐产品，Webview跳转
    public String short_description;//短描述

    public String frequency;//定投频率
    public ArrayList<String> schedule_days; //允许的定投扣款日期
    public int showing_priority;
    public double start_amount;

    /**
     * This discount is an int, while SMFundPurchaseFeeApiBean keeps its discount as a double.
     */
    public int min_buy_rate_discount;

}
