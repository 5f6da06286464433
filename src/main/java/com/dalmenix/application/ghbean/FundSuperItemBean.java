/*
 * Holds one row of a fund plan list: a show-details flag with its text, amount, in-transit count,
 * name, colour, accumulated and yesterday gains, the related plan bean, a background resource, and
 * an agreement link and code.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.MineFundPlanApiBean;

import java.io.Serializable;

public class FundSuperItemBean implements Serializable {
    public boolean isShowDetails;
    public String detailsStr;
    public double amount;
    public int countInransit;
    public String name;
    public String color;
    public double accumulatedGains;
    public double yesterdayGains;
    public MineFundPlanApiBean.MineFundPlanBean.FundPlanBean fundPlanBean;
    public int bgRes;
    public String agreement_url;
    public String fofCode;
}
