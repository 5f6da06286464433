/*
 * Serializable record of one bound card: its BankBean, card number, city and province ids and
 * names, phone, order and amount limits, a default flag, uid and several boolean flags.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class BankCardBean implements Serializable{
    public BankBean bank;
    public String card_number;
    public String city_id;
    public String city_name;
    public String province_id;
    public String province_name;
    public String mobile_phone;
    public double order_limit;
    /**
     * Boxed Boolean, so it stays null when never set and unboxing null throws
     * NullPointerException; Boolean.TRUE.equals(is_default) reads it without that risk.
     */
    public Boolean is_default;
    public double amount_limit;
    public String uid;
    public boolean editable;
    public boolean is_guangfa_account;
    public boolean is_bound_in_wallet;
    public String color;
    public String local_bank_name;
}
