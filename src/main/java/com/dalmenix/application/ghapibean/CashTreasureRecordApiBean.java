/*
 * Response wrapper listing transaction records. Each CashTreasureRecordBean describes one trade:
 * source and target codes and names, fund and product codes, apply and confirm amounts, shares and
 * dates, nav and poundage. It also carries org_ prefixed counterparts of several of these, a
 * bank_info of type SMFundBankInfo, and Status and TradeTypeText objects that each pair a color
 * with text.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class CashTreasureRecordApiBean extends BaseApiBean {
    public ArrayList<CashTreasureRecordBean> data;

    public static class CashTreasureRecordBean implements Serializable{
        public String from_code;
        public String fund_code;
        /**
         * Dates and times throughout this record are held as text, not as date types.
         */
        public String complete_time;
        public String to_code;
        public String product_code;
        public String cancel_deadline;
        public String trade_account;
        public String explain_info;
        public boolean is_trans;
        public String confirm_share_date;
        public String confirm_date;
        public String org_confirm_flag;
        public String bank_card;
        public double confirm_amount;
        public String fund_name;
        public String from_name;
        public Status status;
        public String org_apply_serial;
        public String trade_type;
        /**
         * Share counts are double, so fractional shares are kept.
         */
        public double apply_shares;
        public double confirm_shares;
        public SMFundBankInfo bank_info;
        public TradeTypeText trade_type_text;
        public double org_apply_amount;
        public String apply_serial;
        public double org_confirm_shares;
        public double org_poundage;
        public String departure_date;
        public String to_name;
        public String org_confirm_date;
        public double apply_amount;
        public String confirm_flag;
        public String fof_name;
        public String apply_time;
        public String expect_days;
        public double org_nav;
        public double nav;
        public double poundage;

    }

    /**
     * Non-static inner class, so unlike the static record class it needs an enclosing
     * CashTreasureRecordApiBean instance to be created from Java code.
     */
    public class Status implements Serializable{
        public String color;
        public String text;
    }

    /**
     * Same color and text fields as Status and the same inner-class rule, but a separate type.
     */
    public class TradeTypeText implements Serializable{
        public String color;
        public String text;
    }
}
