/*
 * Copies an sxb holding's amount, product id, remaining redemption count and yesterday's profit
 * from the API bean; a null bean throws NullPointerException.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.SxbAssetApiBean;

public class SxbAssetBeanApp
{

    public double hold_amount;
    public String product_id;
    public int residual_redemption_times;
    public String yesterday_profit;


    public void setSxbAssetBean(SxbAssetApiBean.SxbAssetBean bean) {
        hold_amount=bean.hold_amount;
        product_id=bean.product_id;
        residual_redemption_times=bean.residual_redemption_times;
        yesterday_profit=bean.yesterday_profit;

    }
}
