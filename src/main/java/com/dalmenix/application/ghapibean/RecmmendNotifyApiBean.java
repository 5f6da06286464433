/*
 * List of recommendation notices in data, each with type, id, title, content and link url, all
 * text.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class RecmmendNotifyApiBean extends BaseApiBean {


    public ArrayList<RecmmendNotifyApiBeanContent> data;

    public static class RecmmendNotifyApiBeanContent {
        public String type;
        public String id_;
        public String content;
        public String title;
        public String link_url;
    }
}
