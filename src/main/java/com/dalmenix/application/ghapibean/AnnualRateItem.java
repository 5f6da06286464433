/*
 * One dated data point holding ttp and annual_rate doubles, with the date kept as text.
 */
package com.dalmenix.application.ghapibean;

public class AnnualRateItem {
    public String date;
    public double ttp;
    public double annual_rate;
}
