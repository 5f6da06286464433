/*
 * Describes a user's fund plans. data holds overall market value and yield, an offline flag and a
 * list of plans. Each plan repeats the value and yield figures at its own level and holds a list
 * of funds. Each fund holds share counts and values, so figures appear at three levels: total,
 * plan and fund.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class MineFundPlanApiBean extends BaseApiBean {

    public MineFundPlanBean data;

    public static class MineFundPlanBean implements Serializable {

        /**
         * Top-level value; each plan and each fund carries its own market_value as well.
         */
        public double market_value;
        public double yesterday_yield_money;
        public boolean bailing_offline;
        public ArrayList<FundPlanBean> fof_list;

        public static class FundPlanBean implements Serializable {

            public double start_amount;
            public String bank_card;
            public String name;
            public String status;
            public boolean has_trans;
            public String fof_code;
            public String risk_ability;
            public double accumulated_yield_money;
            public String agreement_url;
            public String trade_account;
            public String toast;
            public String color;
            /**
             * Nested per-plan fund list; its entries are the sibling FundBean class.
             */
            public ArrayList<FundBean> fund_list;
            public double market_value;
            /**
             * In-transit count kept as an int at both the plan and the fund level.
             */
            public int count_in_transit;
            public String bank_serial;
            public double yesterday_yield_money;
        }

        /**
         * Declared beside FundPlanBean, not inside it, though only plan entries refer to it.
         */
        public static class FundBean implements Serializable {

            public String name;
            /**
             * Redeemable shares sit alongside total shares, both doubles.
             */
            public double redeemable_shares;
            public double total_shares;
            public double accumulated_yield_money;
            public String fund_code;
            public double market_value;
            public int count_in_transit;
            public double yesterday_yield_money;
        }
    }
}
