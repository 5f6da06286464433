/*
 * Holds the sxb asset response; yesterday_profit is a string, while hold_amount and
 * remaining_amount_today are doubles.
 */
package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: sxb资产
 * <br>功能描述: sxb资产
 * <br>
 */

public class SxbAssetApiBean extends BaseApiBean {

    public SxbAssetBean data;

    public static class SxbAssetBean {
        public String product_id;
        public int residual_redemption_times;
        public double remaining_amount_today;
        public String yesterday_profit;
        public double hold_amount;
    }

}
