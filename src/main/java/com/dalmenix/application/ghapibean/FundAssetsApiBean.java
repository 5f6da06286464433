/*
 * Response wrapper for one held fund: product flags and labels in FundAssetsBean, with holding
 * figures in a nested Stat.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundAssetsApiBean extends BaseApiBean {
    public FundAssetsBean data;
    
    public static class FundAssetsBean implements Serializable {
        public String share_type;
        public double start_amount;
        public boolean is_schedulable;
        public String risk_level;
        public boolean is_redeemable;
        public int aip_num;
        public boolean is_onsell;
        public String cat_name;
        public String nickname;
        public String code;
        public String cat;
        public Stat stat;
    }
    
    /**
     * Serializable like FundAssetsBean, so the pair serializes together.
     */
    public static class Stat implements Serializable {
        public double nav;
        public double increment_accumulated;
        public double increment;
        /**
         * shares is a String while the other figures are doubles.
         */
        public String shares;
        public double hold;
        public double value;
    }
}
