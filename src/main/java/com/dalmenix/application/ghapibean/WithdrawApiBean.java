/*
 * Holds the withdraw request response; amounts, fee, times and status are all strings, and
 * bankcard nests the card number and bank name.
 */
package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 提现申请返回
 * <br>功能描述: 提现申请返回
 * <br>
 */

public class WithdrawApiBean extends BaseApiBean {

    public WithdrawContent data;

    public static class WithdrawContent {
        public String display_amount;
        public String status_colour;
        public String type;
        public String amount;
        public String uid;
        public String creation_time;
        public String withdraw_fee;
        public String order_code;
        public String display_status;
        /**
         * A separate object, so it can be null even when the rest of the content is set.
         */
        public BankCard bankcard;
        public String type_title;
        public String status;

        public static class BankCard {
            public String card_number;
            public String bank_name;
        }
    }
}
