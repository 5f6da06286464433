/*
 * Reading dictionary summary in data: name, id, color, cover url, and total and read card counts
 * as ints.
 */
package com.dalmenix.application.ghapibean;

public class ReadingDictsApiBean extends BaseApiBean {
    public ReadingDictsBean data;

    public static class ReadingDictsBean {
        public String name;
        public int dict_id;
        public String color;
        public int card_total;
        public int card_read_count;
        public String cover_url;
    }
}
