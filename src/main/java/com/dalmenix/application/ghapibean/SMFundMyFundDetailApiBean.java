/*
 * Holds a fund holdings summary: totals for money and yields, a per-fund list of
 * SMFundMyFundDetailBean, and failed deal info. The failed-deal classes mirror those nested in
 * SMFundProductBean, but they are separate types, so values cannot be assigned from one to the
 * other.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class SMFundMyFundDetailApiBean extends BaseApiBean implements Serializable{
    public SMFundMyFundDetailApiBeanContent data;

    public static class SMFundMyFundDetailApiBeanContent implements Serializable {

        public double accumulated_yield_money;
        public String risk_ability;
        public double accumulated_yield_rate;
        /**
         * count_failed appears both here and inside deal_info_failed, and nothing in this class
         * keeps the two equal.
         */
        public int count_failed;
        public boolean can_buy_in;
        public double money;
        public double yesterday_yield_rate;
        public double yesterday_yield_money;
        public ArrayList<SMFundMyFundDetailBean> list;
        public DealsFailedBean deal_info_failed; //失败交易信息

        public static class DealsFailedBean implements Serializable {
            public int count_failed;
            public ArrayList<DealsFailed> deals_failed;
            /**
             * plan_id and prev_times are ints here, while SMFundProductBean keeps plan_id as a
             * long and prev_times as a String.
             */
            public int plan_id;
            public int prev_times;
            public String status;

            public static class DealsFailed implements Serializable {
                public String fund_name;
                public String fund_code;
                public double apply_amount;
                public FeeInfo fee_info;

                public static class FeeInfo implements Serializable {
                    public double fare;
                    public double market_fare;
                }
            }
        }
    }
}
