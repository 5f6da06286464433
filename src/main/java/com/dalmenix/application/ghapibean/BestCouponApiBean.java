/*
 * Response wrapper whose data is one CouponBean.
 */
package com.dalmenix.application.ghapibean;

public class BestCouponApiBean extends BaseApiBean {
    public CouponBean data;
}
