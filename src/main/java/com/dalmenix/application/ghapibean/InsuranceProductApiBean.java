/*
 * Lists insurance products directly as data. Its entry duplicates the product entry nested inside
 * InsuranceApiBean, yet it is a separate type. Values from one cannot be assigned to the other
 * without copying field by field.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class InsuranceProductApiBean extends BaseApiBean {

    public ArrayList<InsuranceProductBean> data;

    public static class InsuranceProductBean {
        public String image_url;
        /**
         * Double price; the unit comes separately from price_unit.
         */
        public double price;
        public String code;
        public String summary;
        public ArrayList<String> tags;
        public String name;
        public boolean is_hot;
        public String category_name;
        public String uid;
        public String link_url;
        public String price_unit;
    }
}
