/*
 * Holds purchase fee figures as doubles: fare and market_fare with their rates, plus discount. No
 * relation among these values is computed here.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundPurchaseFeeApiBean extends BaseApiBean implements Serializable {

    public SMFundPurchaseFeeBeanContent data;

    public static class SMFundPurchaseFeeBeanContent implements Serializable {

        public double discount;
        public double fare;
        public double market_fare_rate;
        public double market_fare;
        public double fare_rate;
    }
}
