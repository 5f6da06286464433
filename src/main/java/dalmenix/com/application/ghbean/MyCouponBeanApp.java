/*
 * Mirrors a MyCouponBean tree as Serializable app-side objects. setMyCouponBean copies the
 * top-level fields, then builds a MyCouponKindBeanApp, whose setter builds a
 * MyCouponRegulationBeanApp, whose setter in turn builds the benefit and usage requirement
 * holders. Each level creates fresh child objects and reads from the matching nested MyCouponBean
 * class, so every level of the source must be non-null.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.MyCouponBean;

import java.io.Serializable;

public class MyCouponBeanApp  implements Serializable {

    public String coupon_id;
    public String creation_time;
    public String expire_time;
    public String name;
    public String display_product_requirement;
    public MyCouponKindBeanApp kind;
    public String platform;
    public boolean outdated;
    public CouponStatusType status;
    /**
     * setMyCouponBean does not write these four; they hold null or false until other code sets
     * them.
     */
    public String showTitleContent;
    public boolean isUsed;
    public boolean isShowTitle;
    public boolean canUsed ;

    /**
     * myCouponBean must be non-null; each call overwrites the copied fields and replaces kind with
     * a new object.
     */
    public void setMyCouponBean(MyCouponBean myCouponBean) {
        coupon_id= myCouponBean.coupon_id;
        creation_time= myCouponBean.creation_time;
        expire_time = myCouponBean.expire_time;
        name= myCouponBean.name;
        display_product_requirement= myCouponBean.display_product_requirement;
        kind= new MyCouponKindBeanApp();
        // A null kind in the source throws NullPointerException inside setMyCouponKindBean after
        // the fields above are already copied, leaving platform, outdated and status unchanged
        // from before the call.
        kind.setMyCouponKindBean(myCouponBean.kind);
        platform= myCouponBean.platform;
        outdated= myCouponBean.outdated;
        status= myCouponBean.status;
    }

    /**
     * Serializable like its parent, so a whole MyCouponBeanApp can be serialized only while every
     * nested holder is too.
     */
    public static class MyCouponKindBeanApp  implements Serializable{
        public String display_text;
        public MyCouponRegulationBeanApp regulation;
        public String name;

        public static class MyCouponRegulationBeanApp  implements Serializable{
            public BenefitRateBeanApp benefit;
            public UsageRequirementApp usage_requirement_dict;

            /**
             * Needs benefit and usage_requirement_dict in the source to be non-null; both holders
             * are assigned before either is filled, so a failure on benefit leaves
             * usage_requirement_dict with fulfill_amount at 0.0.
             */
            public void setMyCouponRegulationBean(MyCouponBean.MyCouponKindBean.MyCouponRegulationBean myCouponRegulationBean) {
                benefit= new BenefitRateBeanApp();
                usage_requirement_dict= new UsageRequirementApp();
                benefit.setBenefitRateBean(myCouponRegulationBean.benefit);
                usage_requirement_dict.setUsageRequirement(myCouponRegulationBean.usage_requirement_dict);
            }

            public static class UsageRequirementApp  implements Serializable{
                public double fulfill_amount ;

                public void setUsageRequirement(MyCouponBean.MyCouponKindBean.MyCouponRegulationBean.UsageRequirement usageRequirement) {
                    // Copies only fulfill_amount; a null argument throws NullPointerException.
                    fulfill_amount= usageRequirement.fulfill_amount;
                }
            }

            public static class BenefitRateBeanApp  implements Serializable{
                public double deduct_amount;
                public double extra_rate;

                /**
                 * Copies both amounts unchanged; a null argument throws NullPointerException.
                 */
                public void setBenefitRateBean(MyCouponBean.MyCouponKindBean.MyCouponRegulationBean.BenefitRateBean benefitRateBean) {
                    deduct_amount= benefitRateBean.deduct_amount;
                    extra_rate= benefitRateBean.extra_rate;
                }
            }

        }

        /**
         * Replaces regulation with a new holder each call; display_text is copied before
         * regulation is built and name after, so a null regulation in the source throws and leaves
         * name unset.
         */
        public void setMyCouponKindBean(MyCouponBean.MyCouponKindBean myCouponKindBean) {
            display_text= myCouponKindBean.display_text;
            regulation= new MyCouponRegulationBeanApp();
            regulation.setMyCouponRegulationBean(myCouponKindBean.regulation);
            name= myCouponKindBean.name;
        }
    }
}
