/*
 * Pairs a bound bank with its single and daily limits as ints, plus a description.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundPurchaseBindBankBean extends BaseApiBean implements Serializable {

    public SMFundPurchaseBankBean bank;
    public int single_limit;
    public String description;
    public int day_limit;
}
