/*
 * Response wrapper carrying a list of dictionary entries, each with name, code, colour and
 * subscription flag.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class DictsApiBean extends BaseApiBean{
    public ArrayList<DictsBean> data;
    
    public static class DictsBean {
        public String name;
        public String code;
        public String color;
        public boolean is_subscribe;
    }
}
