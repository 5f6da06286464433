/*
 * Response wrapper for one holding's state: AssetSxbBean carries uid, held amount, rate and profit
 * figures, and a group of hike_ fields (amount, rate, effect date, status, remaining days, days to
 * effect). It also holds a help link, a notification and the WalletProductBean it refers to.
 */
package com.dalmenix.application.ghapibean;

public class AssetSxbApiBean extends BaseApiBean {
    public AssetSxbBean data;

    public static class AssetSxbBean {
        public int uid;
        public double residual_redemption_times;
        public double hold_amount;
        public double actual_annual_rate;
        public double hold_profit;
        public double hike_amount;
        public double hike_rate;
        /**
         * hike_effect_date and hike_status are text, while the two hike day counts are int.
         */
        public String hike_effect_date;
        public int hike_remaining_days;
        public String hike_status;
        public int hike_days_to_effect;
        public String help_url;
        public WalletProductBean product;
        public String notification;
        public double yesterday_profit;
    }
}
