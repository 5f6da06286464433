/*
 * Holds the sxb pre-redemption response; both the wrapper and its static PreRedeemBean are
 * Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

/**
 * <br>类描述: sxb 预赎回
 * <br>功能描述: sxb 预赎回
 * <br>
 */

public class SxbPreRedeemApiBean extends BaseApiBean implements Serializable {

    public PreRedeemBean data;

    public static class PreRedeemBean implements Serializable {
        /**
         * service_fee_rate and fixed_service_fee are separate doubles, each 0 when unset, and
         * service_fee_desc is a separate string.
         */
        public double service_fee_rate;
        public String bankcard_id;
        public String redeem_rule_url;
        public double min_redeem_amount;
        public int residual_redemption_times;
        public double remaining_amount_today;
        public String expect_payback_date;
        public double fixed_service_fee;
        public String service_fee_desc;
        public String bankcard_desc;
    }
}
