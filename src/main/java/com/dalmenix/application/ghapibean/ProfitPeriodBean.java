/*
 * A period range; max and min each hold a unit and a long value.
 */
package com.dalmenix.application.ghapibean;

public class ProfitPeriodBean {

    public Period max;
    public Period min;


    public class  Period{
        public String unit;
        public long value;
    }
}
