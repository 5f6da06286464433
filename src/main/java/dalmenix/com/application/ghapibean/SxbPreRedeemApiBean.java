/*
 * Carries redeem terms in data: fixed fee and fee rate, minimum and today's remaining amounts,
 * remaining redemption count, plus strings for the rule link, bank card and payback date.
 */
package dalmenix.com.application.ghapibean;

public class SxbPreRedeemApiBean extends BaseApiBean {

    public PreRedeemBean data;

    public static class PreRedeemBean {

        public double fixed_service_fee;
        public double min_redeem_amount;
        public String  redeem_rule_url;
        public String bankcard_id;
        public double service_fee_rate;
        public String service_fee_desc;
        public double remaining_amount_today;
        public int residual_redemption_times;
        public String expect_payback_date;
        public String bankcard_desc;
    }
}
