/*
 * Summary figures in data: balance, weekly, latest, monthly and total profit amounts and a
 * transaction count. PureseMineBean is non-static, needs an outer instance, and is reused by
 * PayPurseApiBean.
 */
package com.dalmenix.application.ghapibean;

public class PureseMineApiBean extends BaseApiBean {
    public PureseMineBean data;

    public class PureseMineBean
    {
        public double weekly_profit_amount;
        public double latest_profit_amount;
        public int total_transations;
        public double monthly_profit_amount;
        public double balance;
        public double total_profit_amount;
    }
}
