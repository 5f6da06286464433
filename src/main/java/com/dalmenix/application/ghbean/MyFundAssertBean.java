/*
 * Serializable holder of fund totals (amount, position profit, overall and yesterday profit) plus
 * a fund count.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class MyFundAssertBean implements Serializable {
    public double total_amount;
    public double total_position_profit;
    public double total_profit;
    public double total_yesterday_profit;

    public int fundSize;
}
