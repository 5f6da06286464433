/*
 * Response wrapper for assets grouped by kind. AssetGroupBean holds a balance_amount and one
 * object per group: savings, nick and lingying all use the Savings shape, wallet uses Wallet and
 * fund uses Fund. Each group carries its own total_amount as text and a list of item records with
 * code, name, cat, an in-transit count and profit doubles. WalletItem and FundItem add is_on_aip,
 * and FundItem alone adds a url.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class AssetGroupApiBean extends BaseApiBean {
    public AssetGroupBean data;

    public static class WalletItem {
        public String code;
        public boolean is_on_aip;
        public String name;
        public String cat;
        public String total_amount;
        public int count_in_transit;
        public double total_profit;
        public double total_yesterday_profit;

    }

    public static class SavingsItem {
        public String code;
        public String name;
        public String cat;
        public String total_amount;
        public int count_in_transit;
        public double total_profit;
        public double total_yesterday_profit;
    }

    public static class FundItem {
        public String code;
        public boolean is_on_aip;
        public String name;
        public String cat;
        public String total_amount;
        public String url;
        public int count_in_transit;
        public double total_profit;
        public double total_yesterday_profit;
    }

    public static class Wallet {
        public String total_amount;
        public ArrayList<WalletItem> items;
    }

    public static class Savings {
        /**
         * Text here, while AssetProfileApiBean keeps a field of the same name as an int.
         */
        public String count_to_reinvest;
        public String total_amount;
        public String url;
        public ArrayList<SavingsItem> items;
    }

    public static class Fund {
        public String total_amount;
        public ArrayList<FundItem> items;
        public String url;
    }

    public static class AssetGroupBean {
        public double balance_amount;
        public Savings savings;
        /**
         * Shares the Savings type with savings and lingying, so code reading any of the three can
         * treat them alike.
         */
        public Savings nick;
        public Savings lingying;
        public Wallet wallet;
        public Fund fund;
    }
}
