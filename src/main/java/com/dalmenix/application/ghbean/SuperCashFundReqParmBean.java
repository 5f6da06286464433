/*
 * Request fields for a cash fund trade: amount, fund code, bank, risk level, trade account and SMS
 * code.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SuperCashFundReqParmBean implements Serializable {
    public String amount;
    public String fund_code;
    public String bankName;
    public String risk_level;
    public String trade_account;
    public String auth_code;// 券商账户短信验证码, 必填
}
