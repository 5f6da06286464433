/*
 * Response wrapper for fund holdings: AssetFundBean carries portfolio totals as doubles plus a
 * list of AssetFundItemBean entries, each with code, name, cat, profit figures, an is_on_aip flag,
 * an in-transit count and a url.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class AssetFundApiBean extends BaseApiBean {
    public AssetFundBean data;

    public static class AssetFundBean {
        public double total_yesterday_profit;
        public double total_position_profit;
        public double total_amount;
        public double total_profit;
        public ArrayList<AssetFundItemBean> items;
    }

    public static class AssetFundItemBean {
        public String code;
        public double total_profit;
        public boolean is_on_aip;
        public String name;
        public double total_yesterday_profit;
        public String cat;
        /**
         * Text rather than double, unlike the totals on AssetFundBean, so adding it to numeric
         * totals needs parsing first.
         */
        public String total_amount;
        public int count_in_transit;
        public String url;
    }
}
