/*
 * Carries coupon id, money, partner, product id and deduction amount for a dialog, all as Strings.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class HengFengDialogBean implements Serializable {
    public String coupon_id;
    public String money;
    public String partner;
    public String product_id;
    public String pocketDeductionAmount;
}
