/*
 * Response wrapper listing cards for management: each BankMangerBean has a default flag, card id
 * and number, and a nested Bank with code, name, icon and background links, color, phone and
 * bank_id. This Bank is a separate type from BankCardInfoBean.Bank, which has no bank_id.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class BankMangerApiBean extends BaseApiBean {
    public ArrayList<BankMangerBean> data;

    public static class BankMangerBean {
        public boolean is_default;
        public String bankcard_id;
        public String card_number;
        public Bank bank;

        public static class Bank {
            public String code;
            public String name;
            public String icon_url;
            public String bg_url;
            public String color;
            public String telephone;
            public String bank_id;
        }
    }
}
