/*
 * Models a recharge order response. The wrapper adds a data field to BaseApiBean, and that field
 * holds one order record with its amount, status texts and the bank card used. Every nested level
 * implements Serializable, so the whole tree can be serialized.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class HengFengReChargeCodeApiBean extends BaseApiBean implements Serializable {

    public HengFengReChargeCodeBean data;

    public static class HengFengReChargeCodeBean implements Serializable {
        /**
         * Numeric amount kept as a double, alongside the separate display_amount string.
         */
        public double amount;
        public String order_code;
        public String uid;
        public String type;
        public String status;
        public String type_title;
        public String display_amount;
        public String creation_time;
        /**
         * Nested card object; it is null whenever the payload omits it.
         */
        public HengFengReChargeBankBean bankcard;
        public String status_colour;
        public String display_status;
        public String withdraw_fee;

        public static class HengFengReChargeBankBean implements Serializable {
            public String bank_name;
            public String card_number;
        }
    }
}
