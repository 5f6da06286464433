/*
 * Describes investment security settings. data carries a to-do count, business link texts and a
 * list of setting items. Each item has activated and completed flags, a task code, a link, texts
 * and a toast message.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class InvestSecuritySettingApiBean extends BaseApiBean {

    public InvestSecuritySettingBean data;

    public static class InvestSecuritySettingBean {
        /**
         * Count kept as a String, not a number.
         */
        public String todo_count;
        public String business_url_text;
        public String business_text;
        public ArrayList<SettingItem> item;
        public String business_url;
    }

    /**
     * Declared at top level of the wrapper rather than inside InvestSecuritySettingBean, though
     * only that bean's item list uses it.
     */
    public static class SettingItem {
        public boolean is_activated;
        public String task_code;
        public String url;
        public String description_text;
        public String status_text;
        public boolean is_completed;
        public String toast;
        public String title;
    }
}
