/*
 * Transfer record row: the source bean, source and target fund names, apply time and completion
 * time.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.FundTransferRecordBean;

public class TransferRecordItemBean {
    public FundTransferRecordBean bean;
    public String fund_name;
    public String target_fund_name;
    public String apply_time;
    public String complete_time;

}
