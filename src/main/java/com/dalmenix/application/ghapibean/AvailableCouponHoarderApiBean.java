/*
 * Response wrapper listing products. Each AvailableCouponHoarderProduct has a url, id_, title and
 * sub text, and a CountDown whose name, end and current times are text. It also has a YieldRate
 * and a Period built from unit and value strings, an Annotations flag pair and a list of
 * OperationTagsBean.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.OperationTagsBean;

import java.util.ArrayList;

public class AvailableCouponHoarderApiBean extends BaseApiBean {
    public ArrayList<AvailableCouponHoarderProduct> data;

    public static class AvailableCouponHoarderProduct {
        public String url;
        public String id_;
        public String title;
        public String sub_desc;
        public CountDown count_down;
        public YieldRate yield_rate;
        public String yield_title;
        public Period period;
        public Annotations annotations;
        public ArrayList<OperationTagsBean> operation_tags;
    }

    /**
     * This nested Annotations shadows the top-level Annotations class of the same package, so
     * inside this file the name means the nested type and the two are not interchangeable.
     */
    public static class Annotations {
        public boolean has_coupons;
        public boolean is_points_obtained;
    }

    public static class Period {
        public String unit;
        public String value;
    }

    public static class YieldRate {
        public String unit;
        public String color;
        public String value;
    }

    public static class CountDown {
        public String name;
        public String end_time;
        public String current_time;
    }
}
