/*
 * Turns a saved order from the API into a record row for display. Both setSavingOrderBean
 * overloads copy the same fields; the two-argument form also sets isShowData and the coupon and
 * red-packet display texts, but skips benefit_rich_desc. Yield and period come from the wrapped
 * product when the order has one, otherwise from the plain product, each into a freshly created
 * YearReturn and BuyTimeLimit.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.OrderStatus;
import dalmenix.com.application.ghapibean.SavingOrderBean;

import java.io.Serializable;

public class SaveRecordBean implements Serializable
{
    public String partner;//项目合作
    public String uid;
    public String asset_id;
    public double amount;
    public String created_at;//产生日期

    /**
     * Rebuilt on each setSavingOrderBean call; min equals max when the yield is fixed.
     */
    public YearReturn profit_percent;//20.00
    public BuyTimeLimit profit_period;//周期

    public String activity_type;

    public OrderStatus status;//状态
    public String status_text;//成功
    public String status_color;//"green"

    public Double profit_annual_rate;//等效年化利率
    /**
     * Built from the order's own profit_period, separate from profit_period above, which comes
     * from the product.
     */
    public BuyTimeLimit.Period periodShow;

    public Double estimated_earnings;//第一项
    public Double voucher_benefits;//第2项
    public String confirmation_time;//第三行上面
    public String expiration_date;//第三行下面

    public String payment_card_name;
    public String payment_card_num;

    public String transaction_number;
    public String benefit_desc; //优惠券的描述

    public String benefit_rich_desc; //优惠券描述的富文本

    /**
     * Stays false unless the two-argument setSavingOrderBean passes true.
     */
    public boolean isShowData = false;

    public String display_coupon_benefit;
    public String display_redpacket_amount;
    /**
     * Expects a fully populated order: product and bankcard with its bank must be non-null, and a
     * present coupon must have a non-null kind, or a NullPointerException is thrown. Leaves
     * isShowData and the two display texts untouched.
     */
    public void setSavingOrderBean(SavingOrderBean savingOrderBean) {

        uid =savingOrderBean.uid;
        asset_id=savingOrderBean.asset_id;
        amount=savingOrderBean.amount;
        created_at=savingOrderBean.created_at;
        profit_percent=new YearReturn();
        profit_period=new BuyTimeLimit();
        // An order with a wrapped product takes its yield, period and activity_type; without one,
        // activity_type keeps its earlier value.
        if (savingOrderBean.wrapped_product==null){
            profit_percent.setProfitPercent(savingOrderBean.product.profit_percent);
            profit_period.setProfitPeriod(savingOrderBean.product.profit_period);
        }else {
            profit_percent.setProfitPercent(savingOrderBean.wrapped_product.profit_percent);
            profit_period.setProfitPeriod(savingOrderBean.wrapped_product.profit_period);
            activity_type=savingOrderBean.wrapped_product.activity_type;
        }
        status=savingOrderBean.status;
        status_text=savingOrderBean.status_text;

        estimated_earnings=savingOrderBean.expected_profit;
        voucher_benefits=savingOrderBean.coupon_benefit;
        confirmation_time=savingOrderBean.confirm_desc;
        expiration_date =savingOrderBean.due_date;
        payment_card_name=savingOrderBean.bankcard.bank.name;
        payment_card_num=savingOrderBean.bankcard.card_number;
        // The order uid serves both as uid and as the transaction number.
        transaction_number= savingOrderBean.uid;
        status_color=savingOrderBean.status_color;

        profit_annual_rate=savingOrderBean.profit_annual_rate;
        periodShow=new BuyTimeLimit.Period();
        periodShow.setPeriod(savingOrderBean.profit_period);

        if(savingOrderBean.coupon != null){

            this.benefit_desc = savingOrderBean.coupon.kind.benefit_desc;
            this.benefit_rich_desc = savingOrderBean.coupon.kind.benefit_rich_desc;
        }
        // partner is read from product even when a wrapped product supplied the yield, so product
        // must be non-null in both branches.
        this.partner=savingOrderBean.product.partner;
    }
    /**
     * Same copy as the one-argument form, plus the flag and the two display texts;
     * benefit_rich_desc is not set here, so it keeps any earlier value.
     */
    public void setSavingOrderBean(SavingOrderBean savingOrderBean,boolean isShawData) {

        uid =savingOrderBean.uid;
        asset_id=savingOrderBean.asset_id;
        amount=savingOrderBean.amount;
        created_at=savingOrderBean.created_at;
        profit_percent=new YearReturn();
        profit_period=new BuyTimeLimit();
        if (savingOrderBean.wrapped_product==null){
            profit_percent.setProfitPercent(savingOrderBean.product.profit_percent);
            profit_period.setProfitPeriod(savingOrderBean.product.profit_period);
        }else {
            profit_percent.setProfitPercent(savingOrderBean.wrapped_product.profit_percent);
            profit_period.setProfitPeriod(savingOrderBean.wrapped_product.profit_period);
            activity_type=savingOrderBean.wrapped_product.activity_type;
        }
        status=savingOrderBean.status;
        isShowData = isShawData;
        status_text=savingOrderBean.status_text;

        estimated_earnings=savingOrderBean.expected_profit;
        voucher_benefits=savingOrderBean.coupon_benefit;
        confirmation_time=savingOrderBean.confirm_desc;
        expiration_date =savingOrderBean.due_date;
        payment_card_name=savingOrderBean.bankcard.bank.name;
        payment_card_num=savingOrderBean.bankcard.card_number;
        transaction_number= savingOrderBean.uid;
        status_color=savingOrderBean.status_color;

        profit_annual_rate=savingOrderBean.profit_annual_rate;
        periodShow=new BuyTimeLimit.Period();
        periodShow.setPeriod(savingOrderBean.profit_period);
        display_coupon_benefit=savingOrderBean.display_coupon_benefit;
        display_redpacket_amount=savingOrderBean.display_redpacket_amount;
        if(savingOrderBean.coupon != null){

            this.benefit_desc = savingOrderBean.coupon.kind.benefit_desc;
        }
        this.partner=savingOrderBean.product.partner;
    }
}
