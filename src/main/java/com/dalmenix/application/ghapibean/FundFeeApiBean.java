/*
 * Serializable response wrapper with fee figures: actual and market fare and rate, plus a discount
 * string.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundFeeApiBean extends BaseApiBean implements Serializable{
    /*
    * {
        "data": {
        "discount": "1.2",
        "fare": "1.12",
        "fare_rate": "0.003",
        "market_fare": "12",
        "market_fare_rate": "0.15"
        }
        }
    */
    public FundFeeApiBeanContent data;

    public static class FundFeeApiBeanContent implements Serializable{
        public String discount;
        public double fare;
        public double fare_rate;
        public double market_fare;
        public double market_fare_rate;
        /**
         * rate and market_rate are absent from the sample; as primitives they hold 0.0 unless set.
         */
        public double rate;
        public double market_rate;
    }
}
