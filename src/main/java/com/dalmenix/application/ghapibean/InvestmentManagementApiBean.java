/*
 * Lists scheduled investment plans. Each entry holds product identity, amount, frequency, next
 * time, schedule day, account fields and a nested bank info. The bank info holds only a bank name.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class InvestmentManagementApiBean extends BaseApiBean {

    public ArrayList<InvestmentManagementApiBeanContent> data;

    public static class InvestmentManagementApiBeanContent {
        public BankInfo bank_info;
        /**
         * Stored as an int flag, not a boolean.
         */
        public int is_wallet;
        public String product_name;
        /**
         * Start amount and plan amount are both doubles.
         */
        public double aip_start_amount;
        public String bank_card;
        public String next_time;
        public String risk_ability;
        public String aip_id;
        public double amount;
        public String frequency;
        public String edit_url;
        public String trade_account;
        public String status;
        /**
         * Integer day value, while next_time stays a string.
         */
        public int schedule_day;
        public String product_code;
    }

    public static class BankInfo {
        public String name;
    }
}
