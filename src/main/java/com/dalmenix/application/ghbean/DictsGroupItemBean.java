/*
 * Serializable group of dictionary entries under one category, where each Dict carries its read
 * and total card counts.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 字典大全分组bean
 */
public class DictsGroupItemBean implements Serializable {


    public String name;
    public String color;
    public int category_id;
    /**
     * Starts as an empty list, so entries can be added without a null check.
     */
    public ArrayList<Dict> dicts = new ArrayList<>();
    public boolean isLast;//是否是最后一个item
    public static class Dict implements Serializable {
        public String name;
        public String color;
        public String cover_url;
        public int card_read_count;
        public int card_total;
        public int dict_id;
    }
}
