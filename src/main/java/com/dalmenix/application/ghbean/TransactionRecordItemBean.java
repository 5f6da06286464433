/*
 * List row for fund trade records, filled by hand or from a cash-treasure record through
 * setCashTreasureData. That method copies the texts, parses the server color strings into ints,
 * hides the status line and builds the amount text with turnApplyAmount.
 */
package com.dalmenix.application.ghbean;

import android.graphics.Color;

import com.dalmenix.application.ghapibean.CashTreasureRecordApiBean;
import com.dalmenix.application.ghapibean.SMFundTransactionRecordBean;

public class TransactionRecordItemBean {
    public SMFundTransactionRecordBean smFundTransactionRecordBean;


    public String code;
    //基金名称
    public String name;
    public String to_code;
    //交易类型
    public String trade_type;
    //交易类型文案
    public String trade_type_text;
    //交易背景颜色
    public int trade_type_background;
    //金额或份额
    public String apply_amount;
    public double apply_shares;
    //申请时间
    public String create_time;
    //交易状态
    public String confirm_flag;
    //交易状态颜色
    public int confirm_flag_background;

    public boolean showRecordStatus = true;

    public void setCashTreasureData(CashTreasureRecordApiBean.CashTreasureRecordBean catTreasure){
        // A null record leaves every field at its current value.
        if (catTreasure != null) {
            this.trade_type = catTreasure.trade_type;
            this.name = catTreasure.fund_name;
            this.trade_type_text = catTreasure.trade_type_text.text;
            // Color.parseColor throws IllegalArgumentException for an unknown color string, and
            // both text objects must be non-null.
            this.trade_type_background = Color.parseColor(catTreasure.trade_type_text.color);
            this.create_time = catTreasure.apply_time;
            this.confirm_flag = catTreasure.status.text;
            this.confirm_flag_background = Color.parseColor(catTreasure.status.color);
            this.showRecordStatus = false;
            this.apply_shares = catTreasure.apply_shares;
            this.apply_amount = String.valueOf(catTreasure.apply_amount);

            //申请金额的状态
            apply_amount = turnApplyAmount(catTreasure.apply_shares ,catTreasure.apply_amount);

            this.to_code = catTreasure.to_code;
        }

    }

    /**
     * Example: trade_type REDEEM with shares 100.0 gives 100.0元, while any other type with amount
     * 0 gives --元.
     */
    public String turnApplyAmount(double apply_shares,double apply_amount) {
        if ("REDEEM".equals(this.trade_type)) {
            if (apply_shares > 0) {
                return apply_shares + "元";
            } else {
                return "--元";
            }
        } else {
            if (apply_amount > 0) {
                return apply_amount + "元";
            } else {
                return "--元";
            }
        }
    }

}
