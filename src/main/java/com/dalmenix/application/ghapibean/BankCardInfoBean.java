/*
 * Serializable card record with an id, a number, single and daily limits as doubles, and a nested
 * Bank giving code, name, icon and background links, color and phone.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class BankCardInfoBean implements Serializable{
    public String bankcard_id;
    public String card_number;
    public double single_limit;
    public double day_limit;
    public Bank bank;

    /**
     * Distinct from BankBean; this Bank holds its icon as one plain link instead of a per-density
     * pair.
     */
    public static class Bank {

        public String code;
        public String name;
        public String icon_url;
        public String bg_url;
        public String color;
        public String telephone;
    }
}
