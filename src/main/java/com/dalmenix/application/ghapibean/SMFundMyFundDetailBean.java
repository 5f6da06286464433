/*
 * Describes one held fund: its money, shares, yesterday's and accumulated yields, and how many
 * transactions are still in transit.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundMyFundDetailBean implements Serializable {

    public double accumulated_yield_money;
    public double yesterday_yield_rate;
    public double yesterday_yield_money;
    public double shares;
    public String fund_code;
    public int count_in_transit;
    public String fund_name;
    public double money;
    public double accumulated_yield_rate;

}
