/*
 * View model for a savings order record, filled from the API's SavingOrderBean by
 * setSavingOrderBean. That method copies most fields one to one and derives a few: card name and
 * number come from the bank card, the period display comes from the profit period, and partner and
 * the balance-only flag come from the nested product. Nullable money fields use Double, so a
 * missing value stays null instead of becoming zero.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.SavingOrderBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveRecordBean implements Serializable {
    public String uid;
    public String pay_method;//支付方式
    public String asset_id;
    public double amount;//订单金额
    public String created_at;
    public String status;
    public String status_text;
    /**
     * Defaults to false until setSavingOrderBean stores the caller's flag.
     */
    public boolean isShowData=false;
    public Double estimated_earnings;
    public Double voucher_benefits;//代金券的收益
    public String new_comer_deduction_desc;//新手期直降文案
    public String confirmation_time;
    public String expiration_date;
    public String payment_card_name;
    public String payment_card_num;
    public String transaction_number;
    public String status_color;
    public Double profit_annual_rate;

    public BuyTimeLimit.Period periodShow;
    public String display_coupon_benefit;       //代金券预期收益的展示
    public String display_redpacket_amount;     //定期加息券的展示文案
    public String channel;                      //渠道
    public String partner;

    public Double new_comer_deduction;
    public boolean is_batch_back;
    public ArrayList<BatchBackPlanBean> batch_back_plan;
    public boolean is_only_balance;

    public String e_sign_agreement_url;         //电子协议签署地址
    public String dc_service_agreement_url;     //微保单地址
    public String contract_url;                 // 规则解释文案
    public String loans_url;                    // 尽调报告
    public String back_method_text;             // 还款方式
    public String due_handle_url;                     // 到期处理地址
    public String reinvest_button_text;         // 按钮文案
    public String reinvest_button_url;          // 跳转地址
    public String activity_type;
    public String benefit_desc;

    /**
     * Overwrites this bean's fields from the given order. savingOrderBean and its product are
     * dereferenced without a check, so both must be non-null, and a non-null bankcard must carry a
     * non-null bank, or a NullPointerException is thrown.
     */
    public void setSavingOrderBean(SavingOrderBean savingOrderBean, boolean isShowData) {

        this.uid = savingOrderBean.uid;
        this.pay_method = savingOrderBean.pay_method;
        this.asset_id = savingOrderBean.asset_id;
        this.amount = savingOrderBean.amount;
        this.created_at = savingOrderBean.created_at;
        this.status = savingOrderBean.status;
        this.isShowData = isShowData;
        this.status_text = savingOrderBean.status_text;
        this.estimated_earnings = savingOrderBean.expected_profit;
        this.voucher_benefits = savingOrderBean.coupon_benefit;
        this.confirmation_time = savingOrderBean.confirm_desc;
        this.expiration_date = savingOrderBean.due_date;
        // Without a bank card, the name and number fields keep whatever they held before, which is
        // null on a fresh bean.
        if (savingOrderBean.bankcard != null) {
            this.payment_card_name = savingOrderBean.bankcard.bank.name;
            this.payment_card_num = savingOrderBean.bankcard.card_number;
        }
        // The transaction number shown to the user is the same value as the order uid.
        this.transaction_number = savingOrderBean.uid;
        this.status_color = savingOrderBean.status_color;
        this.profit_annual_rate = savingOrderBean.profit_annual_rate;
        // A new Period is created on every call, so an earlier periodShow object is replaced
        // rather than changed.
        this.periodShow = new BuyTimeLimit.Period();
        this.periodShow.setPeriod(savingOrderBean.profit_period);
        this.display_coupon_benefit = savingOrderBean.display_coupon_benefit;
        this.display_redpacket_amount = savingOrderBean.display_redpacket_amount;
        this.partner = savingOrderBean.product.partner;
        this.new_comer_deduction = savingOrderBean.new_comer_deduction;
        this.new_comer_deduction_desc = savingOrderBean.new_comer_deduction_desc;
        this.is_batch_back = savingOrderBean.is_batch_back;
        // The batch plan list is assigned by reference, so a change to the list shows through both
        // beans.
        this.batch_back_plan = savingOrderBean.batch_back_plan;
        this.is_only_balance = savingOrderBean.product.is_only_balance;
        this.e_sign_agreement_url = savingOrderBean.e_sign_agreement_url;
        this.dc_service_agreement_url = savingOrderBean.dc_service_agreement_url;
        this.channel = savingOrderBean.channel;
        this.contract_url = savingOrderBean.contract_url;
        this.loans_url = savingOrderBean.loans_url;
        this.back_method_text = savingOrderBean.back_method_text;
        this.due_handle_url = savingOrderBean.due_handle_url;
        this.reinvest_button_text = savingOrderBean.reinvest_button_text;
        this.reinvest_button_url = savingOrderBean.reinvest_button_url;
    }
}
