/*
 * Carries the fields of a purchase result analytics event; Serializable so it can be passed along.
 */
package com.dalmenix.application.ghbean.sensors;

import java.io.Serializable;

/**
 * 神策购买结果事件的参数。
 */
public class ProductBuyResultBean implements Serializable {
    public String product_id;
    /**
     * Amounts are doubles, while coupon_amount is a string.
     */
    public double annual_rate;
    public double total_amount;
    public double period;
    public String bank;
    public String coupon_type;
    public String coupon_amount;
    public double red_package;
    /**
     * Result message, stored as given.
     */
    public String msg;
}
