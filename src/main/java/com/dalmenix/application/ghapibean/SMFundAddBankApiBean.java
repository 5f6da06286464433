/*
 * Lists banks that can be added. Each entry has single and daily limits as doubles, a partner, a
 * description, and bank details with icon links at two densities.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class SMFundAddBankApiBean extends BaseApiBean {

    public List<SMFundAddBankApiBeanContent> data;

    public static class SMFundAddBankApiBeanContent {
        public String description;
        public double single_limit;
        public BankBean bank;
        public double day_limit;
        public String partner;

        public static class BankBean {
            public String serial;
            public String id_;
            public String name;
            public IconUrlBean icon_url;

            /**
             * Holds one icon URL for each of the two Android density buckets, hdpi and mdpi.
             */
            public static class IconUrlBean {
                public String hdpi;
                public String mdpi;
            }
        }
    }
}
