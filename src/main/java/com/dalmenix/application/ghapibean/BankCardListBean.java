/*
 * Serializable bank card entry that adds a partner, description, day and single-transaction
 * limits, and a nested bank record with name, color, serial, id and per-density icon URLs to
 * BankBean.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class BankCardListBean extends BankBean implements Serializable {

    public String partner;
    public double day_limit;
    public String description;
    public double single_limit;

    public BankLocal bank;

    public static class BankLocal implements Serializable{

        public String name;
        public String color;
        public String serial;
        public BankLocalIconUrl icon_url;
        public int id_;

        public static class BankLocalIconUrl implements Serializable {
            public String mdpi;
            public String hdpi;
        }
    }

}
