/*
 * Response wrapper for cards, in two lists. CashTreasureBank entries hold card number, trade
 * account, a BankDetail, money and discount directly. Cashbank entries hold the same BankDetail
 * type but put money and discount inside a CashAccount. BankDetail wraps limits and a description
 * around a Bank with name, color, uid and a BankIcon.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class CashTreasureBankApiBean extends BaseApiBean {
    public CashTreasureBankBean data;

    public static class CashTreasureBankBean{
        public ArrayList<CashTreasureBank> bankcard;
        public ArrayList<Cashbank> super_cash_fund;
    }

    public static class CashTreasureBank{
        public String card_number;
        public String trade_account;
        public BankDetail bank;
        public double money;
        public int discount;
    }

    public static class BankDetail{
        public String description;
        public double single_limit;
        public double day_limit;
        public Bank bank;
    }

    public static class Bank{
        public String name;
        public String color;
        public String uid;
        public BankIcon icon_url;
    }

    /**
     * Same mdpi and hdpi fields as BankBean.BankIcon, but a separate type, so values cannot be
     * assigned across.
     */
    public static class BankIcon implements Serializable {
        public String mdpi;
        public String hdpi;
    }

    public static class Cashbank{
        public BankDetail bank;
        public String trade_account;
        public String card_number;
        public CashAccount super_cash_account;
    }

    public static class CashAccount{
        public double money;
        public int discount;
    }
}
