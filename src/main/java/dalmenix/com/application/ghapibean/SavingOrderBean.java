/*
 * One saving order with its nested coupon, product, user and bank card beans; Java serialization
 * of it also needs each nested type to be Serializable.
 */
package dalmenix.com.application.ghapibean;

import java.io.Serializable;

public class SavingOrderBean implements Serializable {
    public String asset_id;
    public String stashed_payment_id;
    public String created_at;
    public String due_date;
    public double amount;
    public CouponBean coupon;
    public ProductBean product;
    public UserBean user;
    public String start_date;
    public double expected_profit;
    public BankCardBean bankcard;
    public String uid;
    public String confirm_desc;

    public OrderStatus status ;

    public ProductBean wrapped_product;

    public String status_color;

    public String status_text;

    public String display_coupon_benefit;

    /**
     * These two are boxed Doubles, so they stay null when unset, while the primitive amount and
     * expected_profit default to 0.0.
     */
    public Double profit_annual_rate;

    public Double coupon_benefit;

    public String display_redpacket_amount;

    public ProfitPeriodBean.Period profit_period;
}
