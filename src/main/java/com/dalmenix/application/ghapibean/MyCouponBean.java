/*
 * Models one coupon: status enum, timing strings, effectiveness flags, product matching rules and
 * a kind. The kind nests a regulation, which nests a benefit and a usage requirement. Reading a
 * benefit rate therefore walks kind, regulation, then benefit, and any of these levels may be
 * null.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.CouponStatusType;

/**
 * 说明:我的奖券(我的优惠券)
 */

public class MyCouponBean {
    /**
     * Typed as CouponStatusType from the ghbean package instead of a raw string.
     */
    public CouponStatusType status;
    public String creation_time;
    public String coupon_id;
    /**
     * Two separate booleans, is_effective and outdated, both describe usability.
     */
    public boolean is_effective;
    public String display_product_requirement;
    public ProductMatcher product_matcher;
    public String expire_time;
    public String name;
    public boolean outdated;
    public MyCouponKindBean kind;
    public String platform;

    public static class ProductMatcher {
        public String product_requirement;
        public String profit_period_requirement;
    }

    public static class MyCouponKindBean {
        public String name;
        public String display_text;
        public MyCouponRegulationBean regulation;

        public static class MyCouponRegulationBean {
            public BenefitRateBean benefit;
            /**
             * Holds the minimum amount a purchase must meet for the coupon.
             */
            public UsageRequirement usage_requirement_dict;


            public static class UsageRequirement {
                public double fulfill_amount;
            }

            /**
             * extra_rate, effective_quota and deduct_amount are all doubles.
             */
            public static class BenefitRateBean {
                public double extra_rate;
                public double effective_quota;
                public double deduct_amount;
            }
        }
    }
}
