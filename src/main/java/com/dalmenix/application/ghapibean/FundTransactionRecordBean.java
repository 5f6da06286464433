/*
 * Serializable record of one trade: applied and confirmed amounts and shares, fee, nav,
 * timestamps, bank card and fund names.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundTransactionRecordBean implements Serializable {
    public String trade_type;
    public String trade_account;
    public String complete_time;
    public String apply_time;
    public String bank_card;
    public String cancel_deadline;
    public SMFundBankInfo bank_info;
    public String apply_serial;
    /**
     * apply_* fields hold what was requested and confirm_* fields what was confirmed, all doubles.
     */
    public double confirm_amount;
    public String fund_code;
    public double apply_shares;
    public double apply_amount;
    public double confirm_shares;
    public String fund_name;
    public double poundage;
    public double nav;
    public String confirm_flag;
    public String fof_code;
    public String share_type;
    public String fof_name;
}
