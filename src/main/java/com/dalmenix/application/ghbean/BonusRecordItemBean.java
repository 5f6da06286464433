/*
 * Display row for a fund dividend record. It holds text fields and two int colours for the
 * dividend type label, with the raw SMFundBonusRecordBean kept beside them.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.SMFundBonusRecordBean;

public class BonusRecordItemBean {
    public String fund_name;
    public String fund_code;
    public String dividend_type;
    public String shares;
    public String amount;
    public String pay_day;
    public int dividend_type_color;
    public int dividend_type_background;
    public SMFundBonusRecordBean bonusRecordBean;
}
