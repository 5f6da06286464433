/*
 * Response list of groups, each pairing a Category with its Dict entries.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class DictsGroupApiBean extends BaseApiBean{
    public static class DictsGroupBean {
        public ArrayList<Dict> dicts;
        public Category category;
    }

    public static class Dict {
        public int card_read_count;
        public int dict_id;
        public int card_total;
        public String color;
        public String name;
        public String cover_url;
    }

    /**
     * Same fields as DictsCardApiBean.Category but a separate nested type, so values of one cannot
     * be assigned to the other.
     */
    public static class Category {
        public int category_id;
        public String color;
        public String name;
    }


    public ArrayList<DictsGroupBean> data;
}
