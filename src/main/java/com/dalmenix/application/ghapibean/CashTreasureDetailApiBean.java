/*
 * Response wrapper for one fund's detail data. CashTreasureDetailBean carries rates, codes, risk
 * and sale text, several links, info tags and an OpenInfo. It also holds an Aip record, a list of
 * Factor entries and a ButtonManager with a can_click flag and toast text.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;
import java.util.List;

public class CashTreasureDetailApiBean extends BaseApiBean {
    public CashTreasureDetailBean data;

    public static class CashTreasureDetailBean{
        public double apr_7day;
        public String strategy;
        public double yield_10k;
        public String fund_code;
        public String risk_level;
        public String sale_toast;
        public boolean is_onsell;
        public String current_fund_name;
        public String current_fund;
        public String current_code;
        public String aip_url;
        public ArrayList<String> info_tags;
        public String operation_and_fee_url;
        public String buy_h5_url;
        public OpenInfo account_open_info;
        public Aip aip;
        /**
         * Declared as List, unlike the ArrayList fields elsewhere, so any List implementation may
         * be assigned.
         */
        public List<Factor> factors;
        public ButtonManager buy_button;
    }

    /**
     * Also used by CashTreasureFundApiBean.ProductInfo, so a change to these fields affects both
     * responses.
     */
    public static class Aip{
        public String frequency;
        public double aip_start_amount;
        public String bank_card;
        public double amount;
        public String schedule_day;
        public String next_time;
        public String status;
        //定投id
        public String aip_id;
        public String trade_account;
        public String product_name;
        /**
         * An int rather than a boolean, so it is tested by comparing values.
         */
        public int is_wallet;
        public BankInfo bank_info;
        public String product_code;
    }

    public static class BankInfo{
        /**
         * The limits here are int, while BankCardInfoBean keeps limits as double, so fractional
         * amounts do not fit in these fields.
         */
        public int day_limit;
        public String serial;
        public String name;
        public String conditions;
        public int single_limit;
        public String img;
        public int discount;
    }

    public static class Factor{
        public double value;
        public String desc;
        public String text;
        public String name;
    }

    public static class ButtonManager{
        public String toast;
        public boolean can_click;
    }
}
