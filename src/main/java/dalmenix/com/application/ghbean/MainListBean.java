/*
 * Copies a ProductBean into flat fields through setProductBean, building a fresh YearReturn and
 * BuyTimeLimit from its profit data and rebuilding the profitRate list from annual_rate_layers.
 * Most fields are copied straight across; a few are renamed, such as amount into buyMoney, uid
 * into tag and increasing_step into increasingStep. mBean must be non-null. Calling setProductBean
 * again replaces every copied value and refills profitRate in place.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.ProductBean;
import dalmenix.com.application.ghapibean.ProfitRateBean;

import java.util.ArrayList;

public class MainListBean {

    public double buyMoney;
    public String partner;
    public String button_click_text;
    public String button_display_text;
    public String withdraw_rule;
    public String tag;
    /**
     * Boxed Booleans, which can hold null unlike the boolean flags below; unboxing a null one in a
     * condition throws NullPointerException.
     */
    public Boolean isTakenDown;
    public Boolean isSoldOut;
    public YearReturn yearReturn;
    public String wrapped_product_id;
    public BuyTimeLimit buyTimeLimit;
    public String start_date;
    // 最少投资金额
    public double min_amount;
    // 最大投资金额
    public double max_amount;
    // 是否能购买
    public boolean is_able_purchased;
    public String check_benifit_date;
    /**
     * Rebuilt by setProductBean with one ProfitRateBeanApp per entry of annual_rate_layers, in the
     * same order.
     */
    public ArrayList<ProfitRateBeanApp> profitRate;
    public int increasingStep;
    public boolean is_newcomer;
    public String agreement;
    public String activity_introduction;
    public String activity_title;
    public String title;
    public String introduction;
    public ArrayList<String> annotations;
    public double day_redeem_amount;
    public String interest_rate_hike;
    public boolean is_able_redeemed;
    public double max_redeem_amount;
    public double min_redeem_amount;
    public double rest_hold_amount;
    public String annual_rate;
    public double remaining_amount_today;

    public void setProductBean(ProductBean mBean) {
        this.buyMoney = mBean.amount;
        this.isSoldOut = mBean.is_sold_out;
        this.isTakenDown = mBean.is_taken_down;

        // Both are new objects on each call, so references to the earlier ones held elsewhere keep
        // the old values.
        this.yearReturn = new YearReturn();
        this.buyTimeLimit = new BuyTimeLimit();
        this.yearReturn.setProfitPercent(mBean.profit_percent);
        // If profit_period is null, setProfitPeriod leaves max and min null, and isEqualForMax2Min
        // then returns false.
        this.buyTimeLimit.setProfitPeriod(mBean.profit_period);

        this.tag = mBean.uid;
        this.max_amount = mBean.max_amount;
        this.min_amount = mBean.min_amount;
        this.partner = mBean.partner;
        this.button_click_text = mBean.button_click_text;
        this.is_able_purchased = mBean.is_able_purchased;
        this.button_display_text = mBean.button_display_text;


        this.withdraw_rule = mBean.withdraw_rule;
        // Reusing the existing list keeps any other holder of this reference in step, and clearing
        // it stops a second call from appending to the first call's rates: two calls with 3 layers
        // each still leave 3 entries.
        if (this.profitRate == null) {
            this.profitRate = new ArrayList<>();
        } else {
            this.profitRate.clear();
        }
        // With no layers the list stays empty rather than null.
        if (mBean.annual_rate_layers != null) {
            for (ProfitRateBean profit : mBean.annual_rate_layers) {
                ProfitRateBeanApp proBean = new ProfitRateBeanApp();
                proBean.setProfitRate(profit);
                this.profitRate.add(proBean);
            }
        }

        this.increasingStep = mBean.increasing_step;
        this.start_date = mBean.start_date;
        this.agreement = mBean.agreement;
        this.wrapped_product_id = mBean.wrapped_product_id;
        this.is_newcomer = mBean.is_newcomer;
        this.activity_introduction = mBean.activity_introduction;
        this.title = mBean.title;
        this.introduction = mBean.introduction;
        this.activity_title = mBean.activity_title;
        // The same list object as mBean.annotations, not a copy, so a change through either
        // reference is seen by both.
        this.annotations = mBean.annotations;
        this.check_benifit_date = mBean.check_benifit_date;
        this.day_redeem_amount = mBean.day_redeem_amount;
        this.interest_rate_hike = mBean.interest_rate_hike;
        this.is_able_redeemed = mBean.is_able_redeemed;
        this.max_redeem_amount = mBean.max_redeem_amount;
        this.min_redeem_amount = mBean.min_redeem_amount;
        this.rest_hold_amount = mBean.rest_hold_amount;
        this.annual_rate = mBean.annual_rate;
        this.remaining_amount_today = mBean.remaining_amount_today;

    }
}
