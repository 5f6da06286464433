/*
 * Describes one fund dividend payout: the fund, shares, nav, dividend, poundage and pay day, plus
 * the trade account and the SMFundBankInfo of the bank used.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundBonusRecordBean implements Serializable {

    public String dividend_type;
    public String bank_card;

    public String fund_code;
    public double shares;
    public String fund_name;
    public double amount;

    public double nav;
    public double dividend;
    public double poundage;

    public String pay_day;


    public String trade_account;

    public SMFundBankInfo bank_info;
}
