/*
 * Response wrapper for one account: user fields as strings, two extra link fields and a bound bank
 * card. The card data nests as bankcard.bank.bank.icon_url, so each level can be null and must be
 * checked before the next is read.
 */
package com.dalmenix.application.ghapibean;

public class FundAccoutApiBean extends BaseApiBean {
    public FundAccoutContentBean data;
    
    public static class FundAccoutContentBean {
        /**
         * is_confirmed is a String, not a boolean, so callers compare its text.
         */
        public String is_confirmed;
        public String puze_id;
        public String id_card;
        public String mobile;
        public String email;
        public String risk_ability;
        public String user_name;
        public boolean jjd_user_info_opened;//金交所相关参数
        public String jjd_user_info_url;//金交所相关数据参数
        public BankApiBeanContent bankcard;
    }
    
    public static class BankApiBeanContent {
        public BankApiBean bank;
        public String card_number;
        public boolean is_default;
        public String uid;
        public static class BankApiBean {
            public BankBean bank;
            /**
             * Limits are doubles here, while FundSelectBankApiBean stores the same limits as int.
             */
            public double day_limit;
            public String description;
            public double single_limit;

            public static class BankBean {
                public String color;
                public IconUrlBean icon_url;
                public String name;
                public String uid;
                
                public static class IconUrlBean {
                    public String hdpi;
                    public String mdpi;
                }
            }
        }
    }
}
