/*
 * Response wrapper for one position: summary strings, a countdown, and lists of held funds,
 * operations, functions, factors, notices and package funds. Factor, Function and Operation are
 * also reused by GHFundDetailsApiBean.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class FundPositionApiBean extends BaseApiBean {

    public FundPositionBean data;

    public static class PositionFund {
        public String name;
        public String code;
        /**
         * Share counts are kept as strings, so callers parse them before doing arithmetic.
         */
        public String total_shares;
        public String count_in_transit;
        public String dividend_tag;
        public String url;
        public boolean is_split_day;
        /**
         * Each held fund has its own factors list, separate from the position-level factors.
         */
        public List<Factor> factors;
    }

    public static class Operation {
        public String key;
        public String name;
        public String sub_name;
        public int category;
        public String url;
    }

    public static class Function {
        public String name;
        public String value;
        public String url;
    }

    public static class Factor {
        public String name;
        public String desc;
        /**
         * value is a double; name, desc and text are strings.
         */
        public double value;
        public String text;
    }

    public static class Countdown {
        public String start_time;
        public String end_time;
        public String text;
        /**
         * current_time is sent together with start_time and end_time, all as strings.
         */
        public String current_time;
    }

    public static class PackageFund {

    }

    public static class Notice {

    }

    public static class FundPositionBean {
        public String join_time;
        public String duration;
        public String code;
        public String aip_periods;
        public String count_in_transit;
        public String risk_ability;
        public String url;
        public Countdown countdown;
        public String cat;
        public List<PositionFund> positions_funds;
        public List<Operation> operations;
        public List<Function> functions;
        public List<Factor> factors;
        public List<Notice> notices;
        public List<PackageFund> package_funds;
        public String target_yield;
        public String name;
    }
}
