/*
 * Holds the details of a scheduled investment: serial, bank card and frequency, product identity,
 * next time, amount, tag and status, aip_id and conditions, discount, trade account, schedule day,
 * limits and start amount.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class InvestDetailBean implements Serializable {


    public String serial;
    public String bank_card;
    public String frequency;
    public String name;
    public String img;
    public String product_code;
    public String next_time;
    public String product_name;
    public double amount;
    /**
     * 标签
     */
    public String tag;

    public String status;

    public String aip_id;
    public String conditions;
    /**
     * 打折数字
     */
    public int discount;

    public String trade_account;

    public String schedule_day;

    public double day_limit;

    public double single_limit;

    public double aip_start_amount;

    /**
     * Kept as an int rather than a boolean, so readers compare it with a number.
     */
    public int is_wallet;
}
