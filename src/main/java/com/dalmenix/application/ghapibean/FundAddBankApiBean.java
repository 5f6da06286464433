/*
 * Response wrapper whose data carries one trade_account string.
 */
package com.dalmenix.application.ghapibean;

public class FundAddBankApiBean extends BaseApiBean {
    public FundAddBankBean data;
    
    public static class FundAddBankBean {
        public String trade_account;
    }
}
