/*
 * Holds one income or expenditure record with type, amounts, status, order and time fields, and
 * formats timestamps for display.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghutils.GHStringUtils;

import java.io.Serializable;
import java.util.Date;

public class IncomeAndExpenditureItemBean implements Serializable {

    public String type;
    public String typeTitle;
    public String amount;
    public String amountDisplay;
    public String status;
    public String statusColor;
    public String uid;
    public String orderCode;
    public String creationTime;

    public String bankcard;
    public String withdrawFee;

    /**
     * Parses an ISO 8601 string with GHStringUtils.getDateForISO8601 and formats the Date with
     * getStringForMediuminuteSecond; it reads only its argument, not creationTime.
     */
    public String convertTime(String timeShow) {
        Date date = GHStringUtils.getDateForISO8601(timeShow);
        return GHStringUtils.getStringForMediuminuteSecond(date);
    }
}
