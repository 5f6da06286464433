/*
 * Describes one fund transaction: applied and confirmed amounts, shares and nav, the trade type,
 * flags and times, plus bank info. The org_ fields form a second set beside the plain ones, each
 * pairing with a field of the same base name.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundTransactionRecordBean implements Serializable {

    public String apply_serial;
    public String org_apply_serial;
    public double org_apply_amount;
    public String org_confirm_date;
    public double org_nav;
    public double org_confirm_shares;
    public double apply_amount;
    public String bank_card;
    public String fund_code;
    public String complete_time;
    public double confirm_shares;
    public String apply_time;
    public double nav;
    public String trade_type;
    public String org_confirm_flag;
    public String confirm_flag;
    public String cancel_deadline;
    public String trade_account;
    public double apply_shares;
    public String fund_name;

    public double poundage;
    public double org_poundage;
    public double confirm_amount;

    /**
     * This is the same SMFundBankInfo type that dividend records use.
     */
    public SMFundBankInfo bank_info;


}
