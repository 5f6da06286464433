/*
 * Wraps one PurseSpecBean in data, pairing amount limits held as doubles with date and agreement
 * fields kept as plain strings.
 */
package dalmenix.com.application.ghapibean;

public class PurseSpecApiBean extends BaseApiBean {

    public PurseSpecBean data;

    // 钱包产品的规定
    public static class PurseSpecBean {
        /**
         * Starts at 0.01 and the two bounds at 0.0; these values stay whenever nothing assigns
         * them.
         */
        public double amount_accurate = 0.01;
        public double amount_max = 0.0;
        public double amount_min = 0.0;

        public String profit_credited_date;
        public String expected_credited_date;
        public String agreement_url;
        public String expected_value_date;
    }
}
