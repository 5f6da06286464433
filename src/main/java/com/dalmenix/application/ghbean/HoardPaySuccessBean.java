/*
 * Collects what is shown after a successful payment: order and deal ids, amounts, buy,
 * confirmation and expiry times, bank card details, coupon and red packet texts, newcomer
 * deduction, payment-mode flags and product terms. Most values are Strings, so readers must parse
 * fields such as money and payMoney before doing arithmetic; newComerDeduction, extra_rate and
 * period are the only doubles.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class HoardPaySuccessBean implements Serializable {
    public String code;
    public String orderId;
    public String money;
    public double newComerDeduction;
    public String buyTime;
    public String confirmation_time;
    public String expiration_date;
    public String bankName;
    public String icon_url;
    public String bankCardNum;
    public String bankcardId;
    public String coupon_id;
    public String deal_id;
    public String product_id;
    public String points;
    public String partner;
    public String yearReturn;
    public String startDate;
    public String expectedMoney;
    public String coupon_type;
    public String coupon_amount;
    public String payMoney;
    public String wrapped_product_id;
    public String newComerDeductionDesc;
    public String pay_mothod;
    /**
     * These four flags start as false and stay false until a caller sets them.
     */
    public boolean is_banlance;
    public boolean is_newcomer;
    public boolean is_only_balance;
    public boolean is_batch_back;
    public String related_deal_id;
    public String target_url;
    public double extra_rate;
    public String activity_type;
    public String status;
    public String buyTimeUnit;
    public String mobile_phone;
    public String display_coupon_benefit;
    public String display_redpacket_amount;
    /**
     * 当前产品code
     */
    public String business_code;
    public String title;
    public String description;
    public double period;
}
