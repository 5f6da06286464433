/*
 * Serializable app-side copy of a coupon received as MyCouponBean. setMyCouponBean copies the
 * plain fields, builds a fresh kind, regulation, benefit and usage-requirement chain through each
 * nested class's own setter, and flattens product_matcher into two top-level strings. The derived
 * display fields (isUsed, isShowTitle, canUsed, showTitleContent, type) are not touched by the
 * copy, so callers must fill them afterwards. Every nested class implements Serializable, so the
 * whole tree can be serialized together.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.MyCouponBean;

import java.io.Serializable;

public class MyCouponBeanApp implements Serializable {
    public String coupon_id;

    public String creation_time;
    public String expire_time;

    public String name;
    public String display_product_requirement;

    public MyCouponKindBeanApp kind;

    public String platform;
    public boolean outdated;
    public CouponStatusType status;

    public boolean is_effective;

    /*
    处理后的数据
     */
    public boolean isUsed;
    public boolean isShowTitle;
    public boolean canUsed;
    /*
    展示是否可用的实体内容
     */
    public String showTitleContent;

    public String type;  //优惠券类型

    /**
     * product_matcher.product_requirement  : "产品要求"
     * product_matcher.profit_period_requirement  : "投资期限要求"
     */
    public String product_requirement;
    public String profit_period_requirement;

    public static class MyCouponKindBeanApp implements Serializable {
        /**
         * display_text : 加息券
         * regulation.benefit.deduct_amount : 20
         * regulation.benefit.effective_quota : 100
         * regulation.benefit.extra_rate : 0.0005
         * name : 加息券
         */
        public String display_text;

        public MyCouponRegulationBeanApp regulation;
        public String name;

        /**
         * Replaces regulation with a new object on each call rather than updating the old one.
         * kind.regulation must be non-null, because the nested setter reads its benefit and
         * usage_requirement_dict fields directly.
         */
        public void setMyCouponKindBean(MyCouponBean.MyCouponKindBean kind) {
            display_text = kind.display_text;

            regulation = new MyCouponRegulationBeanApp();
            regulation.setMyCouponRegulationBean(kind.regulation);

            name = kind.name;
        }

        public static class MyCouponRegulationBeanApp implements Serializable {
            public BenefitRateBeanApp benefit;
            public UsageRequirementApp usage_requirement_dict;

            /**
             * Both children are created before either is filled. Each setter reads its source
             * field directly, so regulation.benefit and regulation.usage_requirement_dict must
             * both be non-null, or a NullPointerException is thrown.
             */
            public void setMyCouponRegulationBean(MyCouponBean.MyCouponKindBean.MyCouponRegulationBean regulation) {
                benefit = new BenefitRateBeanApp();
                usage_requirement_dict = new UsageRequirementApp();

                benefit.setBenefitRateBean(regulation.benefit);
                usage_requirement_dict.setUsageRequirement(regulation.usage_requirement_dict);
            }

            public static class UsageRequirementApp implements Serializable {

                public double fulfill_amount;

                public UsageRequirementApp() {
                }

                public void setUsageRequirement(MyCouponBean.MyCouponKindBean.MyCouponRegulationBean.UsageRequirement usage_requirement) {
                    fulfill_amount = usage_requirement.fulfill_amount;
                }
            }

            public static class BenefitRateBeanApp implements Serializable {
                public double deduct_amount;
                public double extra_rate;
                public double effective_quota;

                public BenefitRateBeanApp() {
                }

                public void setBenefitRateBean(MyCouponBean.MyCouponKindBean.MyCouponRegulationBean.BenefitRateBean benefit) {

                    deduct_amount = benefit.deduct_amount;
                    extra_rate = benefit.extra_rate;
                    effective_quota = benefit.effective_quota;
                }
            }
        }
    }

    public static class ProductMatcher {
        public String product_requirement;
        public String profit_period_requirement;
    }

    public MyCouponBeanApp() {

    }

    /**
     * Overwrites every source-backed field, including a brand-new kind tree, so a second call
     * leaves no trace of the first coupon. myCouponBean, its kind and its product_matcher must all
     * be non-null.
     */
    public void setMyCouponBean(MyCouponBean myCouponBean) {

        coupon_id = myCouponBean.coupon_id;
        creation_time = myCouponBean.creation_time;

        expire_time = myCouponBean.expire_time;

        name = myCouponBean.name;
        display_product_requirement = myCouponBean.display_product_requirement;

        kind = new MyCouponKindBeanApp();
        kind.setMyCouponKindBean(myCouponBean.kind);

        platform = myCouponBean.platform;

        outdated = myCouponBean.outdated;
        status = myCouponBean.status;
        is_effective = myCouponBean.is_effective;

        // product_matcher is not kept as an object; only its two strings are copied into top-level
        // fields.
        product_requirement = myCouponBean.product_matcher.product_requirement;

        profit_period_requirement = myCouponBean.product_matcher.profit_period_requirement;
    }
}
