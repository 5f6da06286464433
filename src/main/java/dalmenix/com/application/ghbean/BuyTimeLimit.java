/*
 * Copies a ProfitPeriodBean's max and min into its own Period objects, and isEqualForMax2Min tells
 * whether both bounds share unit and value.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.ProfitPeriodBean;

import java.io.Serializable;

public class BuyTimeLimit implements Serializable{
    public Period max;
    public Period min;

    public void setProfitPeriod(ProfitPeriodBean profitPeriod) {
        // With a null argument, max and min keep their previous values.
        if (profitPeriod != null){
            this.max = new Period();
            this.min = new Period();
            this.max.setPeriod(profitPeriod.max);
            this.min.setPeriod(profitPeriod.min);
        }
    }

    public boolean isEqualForMax2Min(){
        // A null max or min gives false; otherwise equal unit strings and equal values, such as
        // value 3 on both with the same unit, give true, while 3 against 6 gives false.
        if(max != null && min != null && max.unit.equals(min.unit) && max.value == min.value){
            return true;
        }else {
            return false;
        }
    }

    public static class Period implements Serializable{
        public String unit;
        public long value;

        /**
         * Throws NullPointerException when period is null, such as when the source's max or min is
         * absent.
         */
        public void setPeriod(ProfitPeriodBean.Period period) {
            this.unit = period.unit;
            this.value = period.value;

        }
    }
}
