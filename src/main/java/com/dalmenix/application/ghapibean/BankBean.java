/*
 * Serializable description of a bank: name, uid, telephone, a list of amount limits as strings and
 * a BankIcon holding mdpi and hdpi icon links.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankBean implements Serializable{
    public String name;
    public String uid;
    public BankIcon icon_url;
    public String telephone;
    public ArrayList<String> amount_limit;

    public static class BankIcon implements Serializable{
        public String mdpi;
        public String hdpi;
    }
}
