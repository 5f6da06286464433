/*
 * Flattened coupon text for display, copied from an API CouponBean's expiry and its kind's three
 * descriptions.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.CouponBean;

public class CouponBeanApp {
    public String expired_at;
    public String benefit_desc;
    public String obtention_desc;//获得场景
    public String benefit_rich_desc;//使用描述

    /**
     * couponBean and couponBean.kind must be non-null, since both are read without checks.
     */
    public void setCouponBean(CouponBean couponBean) {
        expired_at = couponBean.expired_at;
        benefit_desc = couponBean.kind.benefit_desc;
        obtention_desc = couponBean.kind.obtention_desc;
        benefit_rich_desc = couponBean.kind.benefit_rich_desc;
    }
}
