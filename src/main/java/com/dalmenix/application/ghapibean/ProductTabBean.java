/*
 * One product tab group: kind and category label it, item holds a single featured entry and items
 * a list of entries, each with yield, period, tags, annotations and button. Every nested class is
 * a non-static inner class, so each instance needs an enclosing ProductTabBean and direct creation
 * must use outer.new ChildItems().
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class ProductTabBean {
    public String kind;
    public String category;
    public String url;
    public ChildItem item;
    public List<ChildItems> items;

    public class ChildItem {
        public String code;
        public String title;
        public String title_desc;
        /**
         * A float here, while ChildItems keeps its yield value as text inside YieldRate.
         */
        public float yield_rate_value;
        public String yield_rate_unit;
        public String yield_title;
        public String period;
        public String period_desc;
        public String bottom_desc;
        public String button_text;
        public String url;
        public boolean is_yingmi;
        public String yingmi_tag;
    }

    public class ChildItems {
        public String title;
        public String sub_desc;
        public Annotations annotations;
        public String url;
        public YieldRate yield_rate;
        public String yield_title;
        public List<OperationTags> operation_tags;
        public Period period;
        public String remote_id;
        public Button button;
    }

    public class Annotations {
        public boolean has_coupons;
    }

    public class OperationTags {
        public String text;
        public String bg_color;
        public String border_color;
    }

    public class YieldRate {
        public String color;
        public String unit;
        /**
         * Text, so parse before comparing or calculating.
         */
        public String value;
    }

    public class Period {
        public String unit;
        public String value;
    }

    public class Button {
        public String text;
        public String color;
    }
}
