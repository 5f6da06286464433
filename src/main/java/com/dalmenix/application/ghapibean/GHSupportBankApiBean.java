/*
 * Response wrapper listing supported banks, each with a nested Bank, limits as doubles, an int
 * discount and a business_code.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class GHSupportBankApiBean extends BaseApiBean {

    public ArrayList<GHSupportBankBean> data;

    public static class GHSupportBankBean {
        public Bank bank;
        public double single_limit;
        public String description_text;
        public double day_limit;
        public int discount;
        public String business_code;

        public static class Bank {
            public String name;
            public String bg_url;
            public String color;
            public String icon_url;
            public String code;
        }
    }

}
