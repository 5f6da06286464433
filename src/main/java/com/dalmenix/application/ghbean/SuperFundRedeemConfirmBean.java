/*
 * Redeem confirmation rows kept in insertion order, plus the receiving bank name.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SuperFundRedeemConfirmBean implements Serializable {

    public LinkedHashMap<String, String> hashMap;
    public String bankName;
}
