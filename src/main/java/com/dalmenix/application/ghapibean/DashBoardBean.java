/*
 * Holds the latest annual rate plus a list of weekly AnnualRateItem values.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class DashBoardBean {
    public AnnualRateItem latest_annual_rate;
    public ArrayList<AnnualRateItem> weekly_annual_rates;
}
