/*
 * Boxed fields stay null when unset; unboxing null throws NullPointerException.
 */
package com.dalmenix.application.ghapibean;

public class ProfitRateBean {
    public Integer min_days; //存储期限
    public Double annual_rate; //年利率
}
