/*
 * Holds one coupon's ids, status and timestamps as strings, plus a nested KindBean.
 */
package com.dalmenix.application.ghapibean;

public class CouponBean {
    public String uid;
    public String created_at;
    public String consumed_at;
    public String expired_at;
    public String status;
    public String consumer_id;
    public String package_id;
    public KindBean kind;
}
