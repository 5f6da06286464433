/*
 * Response wrapper listing product groups; each group has a category, a flag and tag, and its
 * items.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class FundProductListApiBean extends BaseApiBean {

    public ArrayList<FundProductListBean> data;

    public static class FundProductListBean {
        public String category;
        public boolean is_yingmi;
        public ArrayList<Item> items;
        public String yingmi_tag;
    }

    public static class Item {
        public String sub_desc;
        public String url;
        public CountDown countdown;
        public Period period;
        public String code;
        /**
         * Yield arrives as an object of value, unit and colour strings rather than a number.
         */
        public YieldRateObj yield_rate;
        public String yield_title;
        public String title;
    }

    /**
     * Period value and unit are separate strings.
     */
    public static class Period {
        public String unit;
        public String value;
    }

    public static class YieldRateObj {
        public String color;
        public String unit;
        public String value;
    }

    /**
     * Carries current_time with end_time, both strings, plus a name.
     */
    public static class CountDown {
        public String current_time;
        public String end_time;
        public String name;
    }
}
