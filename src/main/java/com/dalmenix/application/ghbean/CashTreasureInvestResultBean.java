/*
 * Serializable summary of a cash-treasure deposit result, kept as strings for date, money,
 * operation type, bank and profit start date.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class CashTreasureInvestResultBean implements Serializable{
    public String date;//日期
    public String money;
    public String type;//操作类型
    public String bankName;//转入银行卡
    public String first_date;//计算收益日期
}
