/*
 * Describes an insurance home page. data holds separate lists for specials, banners, categories,
 * recommended products and services, plus a more link. Each list has its own static nested entry
 * type inside InsuranceBean.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class InsuranceApiBean extends BaseApiBean {

    /**
     * Null when data is absent, so each list must be reached through a non-null check.
     */
    public InsuranceBean data;

    public static class InsuranceBean {
        public ArrayList<InsuranceSpecialBean> special_list;
        public ArrayList<InsuranceBannerBean> banner_list;
        public ArrayList<InsuranceCategoryBean> category_list;
        public ArrayList<InsuranceProductBean> product_recommend_list;
        public String more_url;
        public ArrayList<Service> service_list;

        public static class Service {
            public String title;
            public String sub_title;
            public String icon_url;
            public String url;
        }

        /**
         * The id_ field here is a String, and every field of this banner entry is a string.
         */
        public static class InsuranceBannerBean {
            public String link_url;
            public String title;
            public String name;
            public String uid;
            public String kind;
            public String id_;
            public String image_url;
        }

        /**
         * uid is a String here, while InsuranceCategoryApiBean's category entry uses an int uid.
         */
        public static class InsuranceCategoryBean {
            public String image_url;
            public String code;
            public String link_url;
            public String name;
            public String target_url;
            public String uid;
        }

        /**
         * Same field set as InsuranceProductApiBean.InsuranceProductBean but a distinct class, so
         * instances are not interchangeable between the two.
         */
        public static class InsuranceProductBean {
            public String image_url;
            /**
             * Numeric price, paired with the price_unit string for display.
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

        public static class InsuranceSpecialBean {
            public String image_url;
            public String name;
            public String link_url;
        }
    }
}
