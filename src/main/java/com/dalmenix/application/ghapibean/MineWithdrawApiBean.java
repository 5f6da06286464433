/*
 * Describes withdrawal limits: fee, free count, minimum amount and available amount, all as
 * doubles.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class MineWithdrawApiBean extends BaseApiBean {

    public MineWithdrawBean data;

    public static class MineWithdrawBean implements Serializable {
        public double withdraw_fee;
        /**
         * A count stored as a double, so it may need conversion before integer use.
         */
        public double withdraw_free_count;
        public double withdraw_min_amount;
        public double withdraw_avail_amount;
    }
}
