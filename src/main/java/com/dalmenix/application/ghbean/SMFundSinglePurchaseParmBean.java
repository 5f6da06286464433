/*
 * Parameters for a one-off fund purchase: fee, market fee, amount, fund code and fund name.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SMFundSinglePurchaseParmBean implements Serializable {
    public double fare;
    public double market_fare;
    public double single_money;
    public String code;
    public String name;
}
