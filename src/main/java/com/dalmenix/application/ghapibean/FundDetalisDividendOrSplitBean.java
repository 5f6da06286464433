/*
 * One event: day, type, and split ratio or dividend text, all strings.
 */
package com.dalmenix.application.ghapibean;

public class FundDetalisDividendOrSplitBean {
    public String split_ratio;
    public String day;
    public String dividend;
    public String event_type;
}
