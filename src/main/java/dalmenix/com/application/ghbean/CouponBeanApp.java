/*
 * Copies a CouponBean's expiry and its kind's three descriptions into flat string fields.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.CouponBean;

public class CouponBeanApp {

    public String obtention_desc;

    public String benefit_desc;

    public String expired_at;

    public String benefit_rich_desc;


    public void setCouponBean(CouponBean coupon) {
        // coupon and coupon.kind must both be non-null, or a NullPointerException is thrown.
        this.expired_at = coupon.expired_at;
        this.benefit_desc = coupon.kind.benefit_desc;
        this.obtention_desc = coupon.kind.obtention_desc;
        this.benefit_rich_desc = coupon.kind.benefit_rich_desc;

    }
}
