/*
 * Carries order inputs for a dialog: code, money and payMoney, due date, coupon, bank card,
 * partner, product and wrapped product ids, and a deduction amount, all as Strings.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class HoardAssistantDialogBean implements Serializable {
    public String code;
    public String money;
    public String due_date;
    public String coupon_id;
    public String bankcardId;
    public String partner;
    public String product_id;
    public String wrapped_product_id;
    public String pocketDeductionAmount;
    public String payMoney;
}
