/*
 * Serializable copy of one profit-rate tier: an annual rate and a minimum number of days.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.ProfitRateBean;

import java.io.Serializable;

public class ProfitRateBeanApp implements Serializable {
    public Double annual_rate;
    public Integer min_days;

    public ProfitRateBeanApp() {
    }

    /**
     * A null argument changes nothing, so the boxed fields stay null or keep their earlier values.
     */
    public void setProfitRate(ProfitRateBean profitRateBean) {
        if (profitRateBean != null) {
            annual_rate = profitRateBean.annual_rate;
            min_days = profitRateBean.min_days;
        }
    }

}
