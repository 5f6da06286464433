/*
 * Balance response: data gives balance, expiring amount, check-in flag and count, plus purpose
 * items each with title, subtitle, icon and url.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class MyRedApiBean extends BaseApiBean {

    public MyRedBean data;

    public static class MyRedBean {
        public double balance;
        public double expire_amount;
        public ArrayList<MyRedBeanItemsBean> purpose_items;
        public boolean is_checkin;
        public int checkin_count;
    }


    public static class MyRedBeanItemsBean {
        public String sub_title;
        public String title;
        public String icon;
        public String url;
    }
}
