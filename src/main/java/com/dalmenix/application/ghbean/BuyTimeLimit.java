/*
 * Serializable copy of a product's holding-period bounds, converted from ProfitPeriodBean into max
 * and min Period objects of unit and value.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.ProfitPeriodBean;

import java.io.Serializable;

public class BuyTimeLimit implements Serializable {

    public BuyTimeLimit.Period max;//购买最大限额
    public BuyTimeLimit.Period min;//购买最小限额

    /**
     * A null argument leaves max and min unchanged, so they may stay null. Otherwise both are
     * replaced with fresh Periods, and the source max and min must be non-null.
     */
    public void setProfitPeriod(ProfitPeriodBean profitPeriod) {
        if (profitPeriod != null) {
            this.max = new Period();
            this.min = new Period();
            this.max.setPeriod(profitPeriod.max);
            this.min.setPeriod(profitPeriod.min);
        }
    }

    /**
     * True only when both bounds exist and match in unit and value, for example 30 and 30 in the
     * same unit. max.unit must be non-null.
     */
    public boolean isEqualForMax2Min() {
        return max != null && min != null && max.unit.equals(min.unit) && max.value == min.value;
    }

    public static class Period implements Serializable {
        public String unit;
        public long value;

        public void setPeriod(ProfitPeriodBean.Period period) {
            unit = period.unit;
            value = period.value;
        }
    }
}
