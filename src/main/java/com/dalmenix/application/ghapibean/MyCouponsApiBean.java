/*
 * Response whose data holds a coupon list and a total count of available coupons.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class MyCouponsApiBean extends BaseApiBean{
    public MyCouponsContent data;

    public static class MyCouponsContent{
        public ArrayList<MyCouponBean> coupons;
        /**
         * The list size can differ from this total, which is reported separately.
         */
        public int total_available_coupons;
    }
}
