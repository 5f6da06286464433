/*
 * Response wrapper for one fund. CashTreasureFundBean carries name, code, links, flags,
 * last_nav_time, accumulated and single-day figures, an OpenInfo, and total and start amounts. It
 * also holds a ProductInfo with yield fields, risk and sale text, the Aip type borrowed from
 * CashTreasureDetailApiBean and its own ButtonManager.
 */
package com.dalmenix.application.ghapibean;

public class CashTreasureFundApiBean extends BaseApiBean {
    public CashTreasureFundBean data;

    /**
     * Non-static inner class, so each instance belongs to an enclosing CashTreasureFundApiBean and
     * plain Java code can only create it through one.
     */
    public class CashTreasureFundBean{
        public String name;
        public String aip_url;
        public String redeem_h5_url;
        public boolean has_aiped;
        public String title_info;
        public String last_nav_time;
        public double accumulated;
        public String img_url;
        public double single_day;
        public String code;
        public boolean is_redeemable;
        public boolean is_member;
        public String buy_h5_url;
        public OpenInfo account_open_info;
        public ProductInfo product_info;
        public double total_money;
        public double start_amount;
    }

    /**
     * Also a non-static inner class; its upper-case YIELD_10K and YEARLY_ROE are ordinary mutable
     * instance fields, not constants.
     */
    public class ProductInfo{
        //万份收益
        public double YIELD_10K;
        //7日年化
        public double YEARLY_ROE;
        public String fund_code;
        public String risk_level;
        public String sale_toast;
        public String operation_and_fee_url;
        public CashTreasureDetailApiBean.Aip aip;
        public boolean is_onsell;
        public String current_fund;
        public String current_code;
        public String current_fund_name;
        public ButtonManager buy_button;
    }

    /**
     * Separate from CashTreasureDetailApiBean.ButtonManager despite matching fields, so the two
     * cannot be assigned to each other.
     */
    public static class ButtonManager{
        public String toast;
        public boolean can_click;
    }
}
