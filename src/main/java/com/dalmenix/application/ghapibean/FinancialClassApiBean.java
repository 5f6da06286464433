/*
 * Response wrapper carrying a list of course entries with text, image links, teacher details,
 * price and flags.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class FinancialClassApiBean extends BaseApiBean {

    public ArrayList<FinancialClassBean> data;

    public static class FinancialClassBean {
        public String cover_image;
        public String course_desc;
        public String teacher;
        public String title;
        public String creation_time;
        /**
         * A list of image links, unlike the single cover_image and teacher_image strings.
         */
        public ArrayList<String> intro_images;
        public String main_title;
        public String teacher_image;
        public String teacher_desc;
        /**
         * price and page_view are primitive doubles, so they read 0.0 when never set.
         */
        public double price;
        public boolean is_free_activity;
        public int course_id;
        public String course_url;
        public String kind_name;
        public String kind;
        public double page_view;
        public boolean is_login;
    }

}
