/*
 * Reminder response: data carries an image url, text and a list of tasks, each with name, texts,
 * award amount, status, type, id and a nested action holding its own status, method, text, color
 * and url.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class MyReMindApiBean extends BaseApiBean {
    public MyReMind data;

    public static class MyReMind {
        public String remind_img_url;
        public String remind_text;
        /**
         * Null when unset, so code looping over tasks must check it first.
         */
        public ArrayList<MyReMindBeanItemsBean> tasks;
    }

    public static class MyReMindBeanItemsBean {
        public String name;
        public String description_text;
        public double award_money;
        public String status;
        public String task_type;
        public String task_id;
        public MyReMindBeanItemsActionBean action;
        public String sub_title;
    }

    public static class MyReMindBeanItemsActionBean {
        public String status;
        public String method;
        public String text;
        public String color;
        public String url;
    }
}
