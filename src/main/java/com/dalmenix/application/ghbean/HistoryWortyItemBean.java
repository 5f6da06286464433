/*
 * Holds one dated history row with nav and ncv strings and a numeric growthRate.
 */
package com.dalmenix.application.ghbean;

public class HistoryWortyItemBean {
    public String date;
    public String nav;
    public String ncv;
    public double growthRate;
}
