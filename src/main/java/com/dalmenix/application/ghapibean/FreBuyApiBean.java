/*
 * Response wrapper for a purchase check: an amount with its min and max bounds, a can_buy flag
 * with a message, and fee details.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FreBuyApiBean extends BaseApiBean {
    public FreBuyBean data;
    
    public static class FreBuyBean implements Serializable {
        public double amount;
        public double max;
        public String product;
        public double min;
        public String message;
        public boolean can_buy;

        /**
         * Nested fee block; FreBean is Serializable too, so a FreBuyBean can be Java-serialized
         * together with it.
         */
        public FreBean fee_info;

        public static class FreBean implements Serializable {
            public double rate; // 基金费率
            public double fare; // 手续费
            public double market_fare; // 手续费原价
            public String discount; //折扣
        }
    }

}
