/*
 * Response wrapper splitting bank cards into supported and unsupported lists of the same
 * OpenFundBankBean type; both lists are null if never set.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundSelectBankApiBean extends BaseApiBean implements Serializable {

    public FundSelectBankBean data;

    public static class FundSelectBankBean {
        public ArrayList<OpenFundBankBean> list_no_support;
        public ArrayList<OpenFundBankBean> list_support;
    }

    /**
     * Card entry: number, uid, default flag and phone, with bank data nested as
     * bank.bank.icon_url; each level may be null.
     */
    public static class OpenFundBankBean implements Serializable {
        public String card_number;
        public FundBankBean bank;
        public String uid;
        public boolean is_default;
        public String mobile_phone;

        public static class FundBankBean implements Serializable {
            /**
             * Limits are ints here, so fractional values cannot be held.
             */
            public int single_limit;
            public int day_limit;
            public String description;
            public BankBean bank;

            public static class BankBean implements Serializable {
                public String color;
                public IconUrl icon_url;
                public String uid;
                public String name;

                public static class IconUrl implements Serializable {
                    public String hdpi;
                    public String mdpi;
                }
            }
        }
    }
}
