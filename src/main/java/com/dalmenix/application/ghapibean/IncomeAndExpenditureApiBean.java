/*
 * Lists income and expenditure records. Each entry carries a string amount, status texts, order
 * identifiers and an optional bank card.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class IncomeAndExpenditureApiBean extends BaseApiBean {

    public ArrayList<IncomeAndExpenditureBean> data;

    public static class IncomeAndExpenditureBean {
        /**
         * A String here, whereas the recharge-order bean keeps amount as a double, so the two
         * record types are not field-compatible.
         */
        public String amount;
        public String status_colour;
        public String status;
        public String creation_time;
        public String order_code;
        public String type_title;
        public String type;
        public String uid;
        public String display_status;
        public String display_amount;
        public String withdraw_fee;
        /**
         * Null when the payload omits the card block.
         */
        public BankCard bankcard;

        public static class BankCard {
            public String bank_name;
            public String card_number;
        }
    }
}
