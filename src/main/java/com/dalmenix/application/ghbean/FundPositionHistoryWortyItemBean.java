/*
 * Serializable net value history point: nav and date as strings, growth rate as a double, plus
 * dividend and ex-day flags.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class FundPositionHistoryWortyItemBean implements Serializable{
    public String nav;
    public String date;
    public double growthRate;
    public boolean is_dividend_day;
    public boolean is_ex_day;
}
