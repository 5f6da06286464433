/*
 * Purchase spec in data: agreement url, expected dates as text, and amount precision and bounds.
 */
package com.dalmenix.application.ghapibean;

public class PurseSpecApiBean extends BaseApiBean {
    public static class PurseSpecBean {
        public String agreement_url;
        public String expected_credited_date;
        /**
         * Initializers apply on construction: precision 0.01 and both bounds 0 until overwritten.
         */
        public double amount_accurate = 0.01;
        public double amount_max = 0;
        public double amount_min = 0;
        public String expected_value_date;
        public String profit_credited_date;
    }
    public PurseSpecBean data;


}
