/*
 * Serializable record of an order being paid: its id, order time and vendor.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

/**
 * 收银台支付中回应资料
 */
public class PayingOrderBean implements Serializable {
    public String order_id;
    public String order_time;
    public String vendor;
}
