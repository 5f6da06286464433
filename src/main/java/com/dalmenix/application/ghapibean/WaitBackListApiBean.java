/*
 * Holds the list of pending payouts; each item has an amount, expected profit, reinvest text and a
 * reinvest flag.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <br>类描述: 代发收益
 * <br>功能描述: 代发收益
 * <br>
 */

public class WaitBackListApiBean extends BaseApiBean implements Serializable {

    public ArrayList<WaitBackListBean> data;

    /**
     * A non-static inner class, so serializing an item also serializes the enclosing list bean,
     * which is Serializable too.
     */
    public class WaitBackListBean implements Serializable {
        public String interest_end_date;
        public String order_id;
        public String product_name;
        public String vendor;
        public double amount;
        public double expected_profit;
        public String reinvest_text;
        public boolean is_set_reinvest;

    }
}
