/*
 * Describes a savings target plan. data holds product identity, timing strings, run days, amounts,
 * target rate and status texts, plus a fund list. The plan and each fund share the Increment type,
 * which has eight figures: amount and percent for single day, yesterday, accumulated and total.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class MineSmallTargetApiBean extends BaseApiBean{
    public MineSmallTargetBean data;

    /**
     * Non-static inner class, like Fund and Increment, so instances belong to an enclosing
     * MineSmallTargetApiBean.
     */
    public class MineSmallTargetBean {
        public String product_name;
        public String product_code;
        public String build_time;
        public String current_time;
        public String trans_msg;
        public int count_in_transit;
        public String during_time_info;
        public boolean has_new;
        /**
         * Whole days as an int, while build_time and join_time stay strings.
         */
        public int run_days;
        public String risk_ability;
        public String status_msg;
        public double start_amount;
        public double total_money;
        /**
         * Target rate as a double; status is reported separately in target_status.
         */
        public double target_rate;
        /**
         * Same Increment type as each fund entry uses, so plan and fund figures share one shape.
         */
        public Increment increment;
        public List<Fund> fund_list;
        public boolean is_redeemable;
        public String last_nav_time;
        public String target_status;
        public String join_time;

    }

    public class Fund {
        public String code;
        public String nickname;
        public String cat;
        public String cat_name;
        public double market_value;
        public int count_in_transit;
        public double redeemable_shares;
        public double total_shares;
        public double total_money;
        /**
         * Per-fund redeemable flag, separate from the plan-level is_redeemable.
         */
        public boolean is_redeemable;
        public String dividend_tag;
        public String last_nav_time;
        public Increment increment;
        public String risk_ability;
    }

    /**
     * Each period has an amount and its matching _percent value, as four pairs of doubles.
     */
    public class Increment {
        public double single_day;
        public double single_day_percent;
        public double yesterday;
        public double yesterday_percent;
        public double accumulated;
        public double accumulated_percent;
        public double total;
        public double total_percent;
    }
}
