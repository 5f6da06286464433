/*
 * Describes one order in full: dates, status, amounts, product, bank card, agreement links,
 * deductions, batch payback plan and share info. It does not extend BaseApiBean.
 * SavingOrdersApiBean wraps a list of these orders.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.BatchBackPlanBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 复利守护伞页面——我的复利守护伞
 */
public class SavingOrderBean implements Serializable {

    public String start_date;
    public String order_id;
    public String status;

    public double amount;

    public String business_code;
    public String asset_id; // 顾客资产id
    public String contract_url;
    public String dc_service_agreement_url;
    public String loans_url;//个人征信服务授权书
    public String due_date;
    public String e_sign_agreement_url; //电子签名授权协议
    public String due_handle_url; //到期资产处理方式链接
    public String channel; // 顾客资产渠道

    public CouponBean coupon; //是否有红包抵扣
    public int points; //积分抵扣

    public boolean is_batch_back;
    public String back_method_text;
    public String activity_type;

    public ProductBean product;
    public String status_text;
    public String related_deal_id;

    public BankCardBean bankcard;
    public ArrayList<BatchBackPlanBean> batch_back_plan;
    public String display_redpacket_amount;
    public String display_coupon_benefit;
    public String deal_id;
    public String stashed_payment_id;
    public String reinvest_button_url; // 返鸟下款再投资入口
    public String reinvest_button_text; // 返鸟下款再投资入口
    public String status_color;//状态
    public UserBean user;
    public String created_at;
    /**
     * profit_annual_rate is a boxed Double and can be null, so unboxing a null value throws a
     * NullPointerException; the same holds for coupon_benefit.
     */
    public Double profit_annual_rate;
    /**
     * Uses the Period type nested in ProfitPeriodBean.
     */
    public ProfitPeriodBean.Period profit_period;
    public double expected_profit;
    public String confirm_desc;
    public String pay_method;
    public Double coupon_benefit; //红包抵扣金额
    public double new_comer_deduction; //新人抵扣
    public String new_comer_deduction_desc;//新人抵扣
    public ShareInfo share_info;

    public String uid;
    /**
     * wrapped_product has the same ProductBean type as product, so an order can hold two product
     * references.
     */
    public ProductBean wrapped_product;

    /**
     * ShareInfo is an inner, non-static class, so each instance keeps a reference to its enclosing
     * order.
     */
    public class ShareInfo implements Serializable {
        public String icon_url;
        public String description;
        public String target_url;
        public String title;
    }

}
