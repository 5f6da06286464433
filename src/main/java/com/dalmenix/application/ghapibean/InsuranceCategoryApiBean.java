/*
 * Lists insurance categories as a flat data list. Each entry has an image, code, link, name and
 * integer uid.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class InsuranceCategoryApiBean extends BaseApiBean {

    public ArrayList<InsuranceCategoryBean> data;

    public static class InsuranceCategoryBean {
        public String image_url;
        /**
         * int, unlike the String uid of the category entry inside InsuranceApiBean.
         */
        public int uid;
        public String code;
        public String link_url;
        public String name;
    }
}
