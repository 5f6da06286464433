/*
 * Serializable pair of day and amount strings for one profit history row.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class CashTreasureProfitDetailItemBean implements Serializable{
    public String day;
    public String amount;
}
