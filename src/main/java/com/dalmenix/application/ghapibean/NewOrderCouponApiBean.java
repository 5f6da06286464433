/*
 * Coupon options for an order: data lists usable coupons with balance, rate, start and deduction
 * amounts and unavailability text, plus separate flags for accepting coupons and red packages and
 * a red package minimum.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class NewOrderCouponApiBean extends BaseApiBean{
    public OrderCouponContent data;
    public static  class OrderCouponContent {
        public double balance;
        public ArrayList<MyCouponBean> coupons;
        public double firewood_rate;
        public double start_amount;
        public String unavailable_text;
        public double deduct_amount;
        public boolean is_accepting_coupon;
        public boolean is_accepting_red_package;
        public double red_package_min_amount;

    }
}
