/*
 * Response for moving an amount out. data holds requested, redeemed, remaining and fee amounts
 * with status and bank card texts.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

/**
 * 说明:提取锁享保留的金额
 */

public class MoveSxbApiBean extends BaseApiBean implements Serializable {

    public MoveRedeemBean data;

    public static class MoveRedeemBean implements Serializable {
        /**
         * Amount, service_fee, remaining_amount and redeem_amount are all doubles.
         */
        public double amount;
        public String product_id;
        public String status_text;
        public double service_fee;
        public double remaining_amount;
        public double redeem_amount;
        public String status;
        public String bankcard_desc;
        public String bankcard_id;
    }
}
