/*
 * Holds one payment option for a fund purchase: card and bank details, default and checked flags,
 * single and daily amount limits, discount, and available amount and shares.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class FundPurchaseItemBean implements Serializable {
    public boolean isCrash;
    public String trade_account;
    public String bankId;
    public String bankIcon;
    public String bankName;
    public boolean isDefault;
    public boolean isPayAssisant;

    public String is_checked;
    public double singleAmount;
    public double dayAmount;
    public int discount;
    public String uid;
    public double availableAmount;
    public double availableShare;

}
