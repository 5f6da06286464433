/*
 * Display row for a bank-management list. It holds a logo, colour, name, masked number, limits and
 * flags, with the full BankCardBeanApp kept alongside.
 */
package com.dalmenix.application.ghbean;

public class BankManagerItemBean {
    public String logoUrl;//银行logo
    public int cardColor;//卡颜色
    public String bankName;//银行名字
    public String bankNumber;//银行卡号(后4位)
    public double bankSingleLimit;//单次限额
    public double bankOnedayLimit;//单日限额
    public boolean isShowDefault;//是否显示default后缀,比如工行储蓄卡
    public boolean is_guangfa_account;//是否是广发银行卡
    public String bg_url;
    public String bank_id;
    public boolean isShowEdit;//是否显示编辑状态
    public BankCardBeanApp bankCardBeanApp;
}
