/*
 * Holds frozen, investable and total account balances, each kept as a String rather than a number.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class HengFengAccountHeaderBean implements Serializable {
    public String balance_freeze;
    public String balance_investable;
    public String balance_total;
}
