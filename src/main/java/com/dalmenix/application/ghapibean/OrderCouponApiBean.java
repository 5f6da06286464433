/*
 * Coupon options for an order: balance, usable coupons, rate, start and deduction amounts,
 * unavailability text, usage rules and a bonus flag; NewOrderCouponApiBean has a similar shape.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class OrderCouponApiBean extends BaseApiBean{
    public OrderCouponContent data;
    public static  class OrderCouponContent {
        public double balance;
        public ArrayList<MyCouponBean> coupons;
        public double firewood_rate;
        public double start_amount;
        public String unavailable_text;
        public String usage_rules;
        public double deduct_amount;
        public boolean is_accepting_bonus;
    }
}
