/*
 * Values shown after a fixed investment plan is set: first debit date, amount, bank, both fees and
 * whether an account was opened.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SMFundSetFixedInvestmentSuccessFulBean implements Serializable{

    public String first_debat_date;
    public String amount;
    public String bank;
    public double fee;
    public double market_fee;

    public boolean isOpenAccount;
}
