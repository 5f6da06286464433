/*
 * Holds the check-in state and coupon count: total_available_coupons, firewood_balance, is_checkin
 * and days.
 */
package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 请求签到和剩余代金券
 * <br>功能描述: 请求签到和剩余代金券
 * <br>
 */
public class WelfareCouponRedApiBean extends BaseApiBean {

    public WelfareCouponRedBean data;

    public class WelfareCouponRedBean {
        public int total_available_coupons;
        public double firewood_balance;
        public boolean is_checkin;
        public int days;
    }
}
