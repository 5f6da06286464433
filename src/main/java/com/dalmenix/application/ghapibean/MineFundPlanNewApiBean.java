/*
 * Newer single-plan view. data is one plan with a redeemable flag, amounts, account fields and its
 * fund list. It mirrors FundPlanBean from MineFundPlanApiBean, but without a top-level list.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class MineFundPlanNewApiBean extends BaseApiBean {

    public MineFundPlanNewBean data;

    public static class MineFundPlanNewBean implements Serializable {

        /**
         * Boolean at plan level; fund entries here carry no redeemable flag.
         */
        public boolean is_redeemable;
        public double start_amount;
        public String bank_card;
        public String name;
        public String status;
        public String trade_account;
        public String fof_code;
        public String risk_ability;
        public double accumulated_yield_money;
        public String agreement_url;
        public String toast;
        public String color;
        /**
         * Uses this file's own FundBean, which differs from MineFundPlanApiBean.FundBean.
         */
        public ArrayList<FundBean> fund_list;
        public double market_value;
        public int count_in_transit;
        public String bank_serial;
        public boolean has_trans;
        public double yesterday_yield_money;
    }

    /**
     * Adds money and cat to the field set of MineFundPlanApiBean.FundBean, so the two are separate
     * types.
     */
    public static class FundBean implements Serializable {

        public double money;
        public String name;
        public double redeemable_shares;
        public double total_shares;
        public double accumulated_yield_money;
        public String fund_code;
        public double market_value;
        public int count_in_transit;
        public String cat;
        public double yesterday_yield_money;
    }
}
