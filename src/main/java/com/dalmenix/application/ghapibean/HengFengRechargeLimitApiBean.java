/*
 * Holds a recharge limit response: data carries a single integer minimum recharge amount.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class HengFengRechargeLimitApiBean extends BaseApiBean implements Serializable {

    public HengFengRechargeLimitBean data;

    public static class HengFengRechargeLimitBean implements Serializable {
        /**
         * A whole-number int, so fractional minimums cannot be represented.
         */
        public int min_recharge_amount;
    }
}
