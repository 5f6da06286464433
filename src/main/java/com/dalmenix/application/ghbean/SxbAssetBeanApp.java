/*
 * App-side copy of one asset entry, filled from the API bean by setSxbAssetBean.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.SxbAssetApiBean;

public class SxbAssetBeanApp {

    public String product_id;
    public String yesterday_profit;
    public int residual_redemption_times;
    public double hold_amount;

    /**
     * Copies four fields; a null argument throws NullPointerException before any field is changed.
     */
    public void setSxbAssetBean(SxbAssetApiBean.SxbAssetBean sxbAssetBean){
        this.hold_amount = sxbAssetBean.hold_amount;
        this.product_id = sxbAssetBean.product_id;
        this.residual_redemption_times = sxbAssetBean.residual_redemption_times;
        this.yesterday_profit = sxbAssetBean.yesterday_profit;
    }


}
