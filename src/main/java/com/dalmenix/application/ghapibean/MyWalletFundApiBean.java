/*
 * One money-fund holding: data combines holding figures (shares, market value, income, amounts in
 * transit), fund details in info, account opening state in account_open_info and purchase limits
 * in product_info. Every amount is a double, so sums and equality checks carry binary rounding.
 */
package com.dalmenix.application.ghapibean;

public class MyWalletFundApiBean extends BaseApiBean {
    public MyWalletFundBean data;

    public static class MyWalletFundBean {
        public String fund_code;
        public double yield_10k;
        public String redeem_h5_url;
        public double nav;
        public double accumulated_income;
        public double shares;
        public double count_in_transit;
        public double yesterday_income;
        public String yield_date;
        public boolean is_redeemable;
        public String nav_date;
        public double money;
        public OpenInfo account_open_info;
        public FundInfo info;
        public double market_value;
        public double redeemable_shares;
        public ProductInfo product_info;
    }

    public static class FundInfo {
        public String nickname; // 基金代号
        public String code;
        public String share_type; // 基金份额类别，A/C/B
        /**
         * Both ranks are text, so parse them before comparing numerically.
         */
        public String rank_1_year; // 近1年排名
        public String rank_3_month; // 近3个月排名
        public double yield_3_month;
        public String risk_level;
        public String cat_name;
        public boolean is_schedulable;
        public boolean is_onsell;
        public String cat;
        public ManagerBean manager;
    }

    public static class ProductInfo {
        public boolean is_onsell;
        public String sale_toast;
        /**
         * Both minimums are 0.0 when unset, which a limit check would read as no minimum.
         */
        public double min_amount;
        public double min_redeem_amount;
    }

}
