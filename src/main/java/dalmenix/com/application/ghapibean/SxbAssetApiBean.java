/*
 * Carries Sxb holdings in data; yesterday_profit is a string, the two amounts are doubles, and the
 * redemption count is an int.
 */
package dalmenix.com.application.ghapibean;

public class SxbAssetApiBean extends BaseApiBean {

    public SxbAssetBean data;

    public static class SxbAssetBean {

        public double hold_amount;
        public String yesterday_profit;
        public String product_id;
        public double remaining_amount_today;
        public int residual_redemption_times;
    }
}
