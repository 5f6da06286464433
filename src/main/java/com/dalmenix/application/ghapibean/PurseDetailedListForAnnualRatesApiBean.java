/*
 * Annual rate detail: data holds AnnualRateItem entries plus average_ttp and an average annual
 * rate, given as values rather than computed here.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class PurseDetailedListForAnnualRatesApiBean extends BaseApiBean{
    public PurseDetailedListForAnnualRatesBean data;

    public static class PurseDetailedListForAnnualRatesBean {
        public ArrayList<AnnualRateItem> items;
        public double average_ttp;
        public double average_annual_rate;
    }
}
