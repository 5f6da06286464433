/*
 * Extends BankBean with a description, a partner, single and daily limits, and a BankLocal record
 * giving name, serial, numeric id_, color and its own mdpi and hdpi icon pair. Each instance
 * therefore carries both BankBean.icon_url and bank.icon_url, and the two have different types.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class BankListBean extends BankBean implements Serializable{

    public String description;
    public double single_limit;
    public String partner;
    public double day_limit;

    public BankLocal bank;


    public static class BankLocal implements Serializable{

        public BankLocalIconUrl icon_url;
        public String name;
        public String serial;
        public int id_;
        public String color;

        public static class BankLocalIconUrl implements Serializable{
            public String mdpi;
            public String hdpi;
        }
    }
}
