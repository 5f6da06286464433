/*
 * Extends SMFundTransactionRecordBean with source and target codes and names, dates, status and
 * trade type text with a color, apply shares, an is_trans flag and extra info.
 */
package com.dalmenix.application.ghapibean;

public class CashTreasureTransactionRecordBean extends SMFundTransactionRecordBean{
    public String from_code;
    /**
     * Trade type text and its color are two flat strings here, where CashTreasureRecordBean nests
     * them in a TradeTypeText object.
     */
    public String trade_type_text;
    public String to_code;
    public String product_code;
    public String departure_date;
    public String confirm_share_date;
    public String status_text;

    public String to_name;
    public String from_name;
    public String confirm_date;

    public double apply_shares;

    public boolean is_trans;

    public String fof_name;

    public String trade_type_text_color;

    public String expect_days;

    public String info;

}
