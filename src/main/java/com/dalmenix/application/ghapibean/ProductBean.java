/*
 * Product listing entry held by ProductsApiBean: purchase and redeem limits, availability flags,
 * rate text, layered rates, profit period and percentage ranges, and activity info. Unlike
 * ProductBaseBean it is neither a response wrapper nor Serializable. annual_rate is text here,
 * while increasing_step is an int and the other amounts are doubles.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class ProductBean {
    public double min_redeem_amount;
    public String button_click_text;
    public String uid;
    public String wrapped_product_id;
    public String start_date;
    public String interest_rate_hike;
    public boolean is_taken_down;
    public ArrayList<String> annotations;
    public boolean is_only_balance;
    public double min_amount;
    public String button_display_text;
    public boolean is_newcomer;
    public String title;
    public String partner;
    public String annual_rate;
    public boolean is_able_redeemed;
    public String introduction;
    /**
     * Each layer pairs min_days with a rate as boxed values that may be null, so unboxing needs a
     * null check.
     */
    public ArrayList<ProfitRateBean> annual_rate_layers;
    public ProfitPeriodBean profit_period;
    public double remaining_amount_today;
    public boolean is_sold_out;
    public double rest_hold_amount;
    public double day_redeem_amount;
    public String activity_type;
    public boolean is_able_purchased;
    public double max_amount;
    public int increasing_step;
    public double max_redeem_amount;
    public String agreement;
    public String withdraw_rule;
    public double amount;
    public ProfitPercentBean profit_percent;
    public String check_benifit_date; // 起息日
    public String activity_introduction; //活动介绍
    public String activity_title; //活动title
}
