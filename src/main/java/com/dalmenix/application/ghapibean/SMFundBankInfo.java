/*
 * Describes a bank for fund trades. Unlike the add-bank list, it keeps its limits and discount as
 * ints.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundBankInfo implements Serializable {

    public String serial;
    public String name;
    public int single_limit;
    public int day_limit;
    public String conditions;
    public int discount;
    public String img;
}
