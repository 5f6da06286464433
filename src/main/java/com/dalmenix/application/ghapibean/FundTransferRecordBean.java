/*
 * One transfer from a source fund to a target fund.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundTransferRecordBean implements Serializable {
    public String apply_time;
    public String complete_time;
    public String fund_code;
    public String fund_name;
    public String target_fund_code;
    public String target_fund_name;
    public double poundage;
    public String confirm_flag;
    /**
     * apply_shares is a String while confirm_amount is a double.
     */
    public String apply_shares;
    public double confirm_amount;
}
