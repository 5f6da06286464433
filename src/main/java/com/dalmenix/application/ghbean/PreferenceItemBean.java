/*
 * Holds a list of selectable DictsBean options; the constructor creates the list, so callers can
 * add to it at once.
 */
package com.dalmenix.application.ghbean;

import java.util.ArrayList;

public class PreferenceItemBean {

    //定期选项数据
    public ArrayList<DictsBean> simpleItemBean;

    public PreferenceItemBean() {
        simpleItemBean = new ArrayList<DictsBean>();
    }

    public static class DictsBean {
        /**
         * is_subscribe输出是否需要的信息
         * hopeTranslate为输出时色泽内容渐变
         */
        public String name, code;
        public boolean is_subscribe;
        /**
         * Defaults to true, so every new option is flagged unless a caller clears it.
         */
        public boolean hopeTranslate = true;
        public String color;
    }
}
