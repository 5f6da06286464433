/*
 * Response wrapper for one fund's details: yields over several periods, asset size, risk and
 * category labels, and a manager.
 */
package com.dalmenix.application.ghapibean;

public class FundDetailsApiBean extends BaseApiBean {
    public FundDetailsBean data;

    public static class FundDetailsBean {
        public double total_asset;
        public double yield_3_month;
        public double yield_2_year;
        public String cat_name;
        public double yield_1_year;
        /**
         * rank_3_month is a String while the yield_* fields are doubles.
         */
        public String rank_3_month;
        public String created;
        public double yield_start;
        public String risk_level;
        public double NAV;
        public String company;
        public double yield_3_year;
        public double yield_day;
        public ManagerBean manager;
        public boolean is_onsell;
        public String code;
        public String cat;
        public double start_amount;
        public String nickname;
    }

    public static class ManagerBean {
        public String name;
        /**
         * score is an int here but a String in FundDetalisManagerBean.
         */
        public int score;
    }
}
