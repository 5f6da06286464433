/*
 * Holds a yield range whose bounds are copied from ProfitPercentBean when it is non-null.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.ProfitPercentBean;

import java.io.Serializable;

//稳健收益率
public class YearReturn implements Serializable {
    public double min;
    public double max;

    public void setProfitPercent(ProfitPercentBean profitPercent){
        if (null != profitPercent){
            this.min = profitPercent.min;
            this.max = profitPercent.max;
        }
    }

    /**
     * Uses exact double comparison; a bean that was never filled has min and max both 0, so it
     * returns true.
     */
    public boolean isEqualReturn(){
        return min == max;
    }
}
