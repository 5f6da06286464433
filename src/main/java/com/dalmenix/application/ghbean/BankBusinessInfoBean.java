/*
 * Serializable holder of a bank's name, card number, id, icon strings and an int colour.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class BankBusinessInfoBean implements Serializable {
    public String bank_name;
    public String bank_number;
    public String bank_id;
    public String bank_icon;
    public int color;
    public String bank_icon_bottom;
}
