/*
 * Flattens a ProductBean from the API into the fields used by a product list row and its purchase
 * and redeem flow. setProductBean copies scalar fields one by one and builds fresh YearReturn and
 * BuyTimeLimit wrappers from the profit percent and profit period. It also rebuilds profitRate by
 * wrapping each ProfitRateBean in a ProfitRateBeanApp. Calling it again on the same instance
 * overwrites the copied fields and reuses the existing list object after clearing it.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.ProductBean;
import com.dalmenix.application.ghapibean.ProfitRateBean;

import java.util.ArrayList;

public class MainListBean {
    public YearReturn yearReturn;
    public BuyTimeLimit buyTimeLimit;
    /**
     * setProductBean fills this from productBean.uid.
     */
    public String tag;
    /**
     * These are boxed, so they stay null until setProductBean assigns them.
     */
    public Boolean isSoldOut;
    public Boolean isTakenDown;
    public String button_click_text;//按钮点击文字
    public boolean is_able_purchased;//当前是否可以购买
    public String button_display_text;//按钮展示文字
    public String withdraw_rule;//赎回规则
    public ArrayList<ProfitRateBeanApp> profitRate;//利率展示
    public String agreement;//协议链接
    public String wrapped_product_id;//用于申购的产品id
    public String start_date;
    public int increasingStep;
    public boolean is_newcomer;//是否理财师的新客

    public String activity_introduction;// }: 活动介绍
    public String title;// }: 计划名称
    public String introduction;// }: 产品介绍
    public String activity_title;// }: 活动名称
    public ArrayList<String> annotations;// }: 注解
    public String check_benifit_date;// }: 查看收益日期
    public double day_redeem_amount;// }: 当日可赎回金额
    public String interest_rate_hike;// }: 加息利率链接
    public boolean is_able_redeemed;// T/F }: 当前是否可以赎回
    public double max_redeem_amount;// }: 最大可赎回金额
    public double min_redeem_amount;// }: 最小可赎回金额
    public double rest_hold_amount;// }: 剩余可持有金额
    public double remaining_amount_today;
    public String partner;
    public String annual_rate;
    public double min_amount;
    public double max_amount;
    /**
     * setProductBean fills this from productBean.amount.
     */
    public double buyMoney;

    public void setProductBean(ProductBean productBean) {
        this.buyMoney=productBean.amount;
        this.isSoldOut=productBean.is_sold_out;
        this.isTakenDown=productBean.is_taken_down;
        // New wrapper objects are made on each call, so references taken from an earlier call keep
        // the old values.
        this.yearReturn = new YearReturn();
        this.buyTimeLimit = new BuyTimeLimit();
        this.yearReturn.setProfitPercent(productBean.profit_percent);
        this.buyTimeLimit.setProfitPeriod(productBean.profit_period);
        this.tag=productBean.uid;
        this.max_amount=productBean.max_amount;
        this.min_amount=productBean.min_amount;
        this.partner=productBean.partner;
        this.button_click_text=productBean.button_click_text;
        this.is_able_purchased=productBean.is_able_purchased;
        this.button_display_text=productBean.button_display_text;
        this.withdraw_rule=productBean.withdraw_rule;
        // The list is cleared rather than replaced, so anyone holding this list sees the new
        // rates. Without the clear, repeated calls would append the layers again as duplicates.
        if (profitRate==null){
            profitRate=new ArrayList<>();
        }else{
            profitRate.clear();
        }
        // A null annual_rate_layers leaves profitRate empty rather than null; for example, a
        // product with no layers yields a list of size zero.
        if (productBean.annual_rate_layers!=null){
            for (ProfitRateBean profitRateBean:productBean.annual_rate_layers) {
                ProfitRateBeanApp profit=new ProfitRateBeanApp();
                profit.setProfitRate(profitRateBean);
                profitRate.add(profit);
            }
        }
        this.increasingStep=productBean.increasing_step;
        this.start_date=productBean.start_date;
        this.agreement=productBean.agreement;
        this.wrapped_product_id=productBean.wrapped_product_id;
        this.is_newcomer=productBean.is_newcomer;
        this.activity_introduction=productBean.activity_introduction;
        this.title=productBean.title;
        this.introduction=productBean.introduction;
        this.activity_title=productBean.activity_title;
        // The list is assigned by reference, not copied, so changes made through either bean show
        // up in both.
        this.annotations=productBean.annotations;
        this.check_benifit_date=productBean.check_benifit_date;
        this.day_redeem_amount=productBean.day_redeem_amount;
        this.interest_rate_hike=productBean.interest_rate_hike;
        this.is_able_redeemed=productBean.is_able_redeemed;
        this.max_redeem_amount=productBean.max_redeem_amount;
        this.min_redeem_amount=productBean.min_redeem_amount;
        this.rest_hold_amount=productBean.rest_hold_amount;
        this.annual_rate=productBean.annual_rate;
        this.remaining_amount_today=productBean.remaining_amount_today;
    }
}
