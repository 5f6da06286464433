/*
 * Holds the sxb order list; each order carries direction, amount, time and status strings.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * <br>类描述: sxb订单
 * <br>功能描述: sxb订单
 * <br>
 */

public class SxbOrderApiBean extends BaseApiBean {

    public ArrayList<SxbOrderBean> data;

    /**
     * A non-static inner class, so creating one with new needs an enclosing SxbOrderApiBean.
     */
    public class SxbOrderBean {
        public String uid;
        public String direction;
        public double amount;
        public String created_at;
        public String status;
        public String status_text;
        public String status_color;
    }
}
