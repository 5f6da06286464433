/*
 * Parameters for redeeming fund shares: name, code, product key-value pairs, the redeemable share
 * and the share applied for.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;
import java.util.HashMap;

public class SMFundRedeemParmBean implements Serializable {

    public String name;
    public String redeem_code;
    public HashMap<String, String> redeem_product;
    public double redeem_share;
    public double apply_share;
}
