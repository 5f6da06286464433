/*
 * Response wrapper for an account-wide asset profile: AssetProfileBean flattens totals and
 * yesterday profits for several holdings (overall, smile_plan, fund, hoard, wallet, super_fund)
 * into double fields. It also holds a reinvest count, a balance_switch flag, an analysis link and
 * a nested YixinBalance with an amount and url.
 */
package com.dalmenix.application.ghapibean;

public class AssetProfileApiBean extends BaseApiBean {
    public AssetProfileBean data;

    public static class AssetProfileBean {
        public int count_to_reinvest;
        public double total_amount;
        public double total_profit;
        public double total_yesterday_profit;
        public double balance_investable;
        public double balance_total;
        public double smile_plan_yesterday_profit;
        public double smile_plan_amount;
        public double fund_total_amount;
        public double hoard_amount;
        public double hoard_yesterday_profit;
        public double hoard_daily_profit;
        public double hoard_profit;
        public double balance_freeze;
        public double wallet_amount;
        public double wallet_yesterday_profit;
        public boolean balance_switch;
        public double super_fund_total_amount;
        public double super_fund_yesterday_profit;
        public String asset_analysis_url;
        /**
         * A nested object, so it is null when never set and must be checked before its amount or
         * url is read.
         */
        public YixinBalance depository_balance;
    }

    public static class YixinBalance {
        public double amount;
        public String url;
    }
}
