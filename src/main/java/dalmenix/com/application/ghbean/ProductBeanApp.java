/*
 * Gathers what a purchase screen needs about one product into one object, filled by separate
 * setters from different API beans: setProductBean copies the product's limits, rates and texts,
 * setProfileMine copies the user's coupon, red-packet and partner-account state, and
 * setSavingOrderBean copies the result of a placed order. The setters write into shared fields, so
 * a later call can overwrite an earlier one, as with statusText and startDate. isBindSuccess
 * combines partner from setProductBean with the account flags from setProfileMine, so both must
 * run before it is asked.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.MineBean;
import dalmenix.com.application.ghapibean.MoveSxbApiBean;
import dalmenix.com.application.ghapibean.OrderStatus;
import dalmenix.com.application.ghapibean.SavingOrderBean;
import dalmenix.com.application.ghbeanConstraint.PayMethodIntoInf;
import dalmenix.com.application.ghbeanConstraint.UserStateBean;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class ProductBeanApp extends UserStateBean implements PayMethodIntoInf {

    public boolean has_yixin_account;
    public boolean has_zw_account;
    public boolean has_xm_account;
    public boolean has_sxb_account;
    public double red_packets;//红包
    public int coupon_cout;//优惠券
    public int increasingStep;
    public String activity_introduction;
    public String check_benifit_date;
    /**
     * Derived in setProductBean: the annual_rate text for a redeemable sxb product, the single
     * rate when the yield range has equal ends, and an empty string for a real range.
     */
    public String yearReturn;//收益
    /**
     * Derived in setProductBean: the period's max value as text when the time limit has equal
     * ends, otherwise an empty string.
     */
    public String buyTime;//期限
    public String expectedMoney;//预期收益
    public String realMoney;//购买金额
    public String redMoney;//赠送红包金额
    public String buyTimeUnit;//购买期限单位
    public String button_click_text;//按钮显示
    public String button_display_text;//按钮显示
    public String agreement;
    public String introduction;
    public String title;
    public String orderId;
    public String expiration_date;
    public String confirmation_time;
    public BankCardBeanApp bankCard;
    public OrderStatus status;
    public String display_coupon_benefit; //使用优惠券下文案
    public String display_redpacket_amount; //使用红包下的文案
    public String activity_type;

    public String partner;//合作方

    public String activity_title;
    public YearReturn yearReturnScope;//收益
    public boolean is_able_purchased;
    public Boolean isSoldOut;
    public Boolean isTakenDown;
    public BuyTimeLimit buyTimeLimit;
    public double max_amount;//最大可购买金额
    public double min_amount;//最小可购买金额
    public double buyMoney;
    public String wrapped_product_id;
    public ArrayList<ProfitRateBeanApp> profitRate;
    public String withdrawRuleUrl;//赎回规则URL

    //列表页面
    public String money;
    public String tag;
    public String pocketDeductionAmount;
    /**
     * Written by both setMoveRedeemBean and setSavingOrderBean; whichever runs last wins.
     */
    public String statusText;

    public String startDate;//预期起息日
    public String stashed_payment_id;

    public double day_redeem_amount;//最大日赎回金额
    public String interest_rate_hike;//加息
    public boolean is_able_redeemed;//是否能赎回
    public double max_redeem_amount;//最大可赎回金额
    public double min_redeem_amount;//最小可赎回金额
    public double rest_hold_amount;//赎回后的持有额
    public String annual_rate;//标的年化率
    public double remaining_amount_today;//今日剩余可购额度

    public boolean ismove;
    public MoveSxbApiBean.MoveRedeemBean moveRedeemBean;//赎回结果

    @Override
    public String getAgreement() {
        return agreement;
    }

    /**
     * Takes the status text from the redeem result as well as storing the result itself; a null
     * argument throws NullPointerException on the first line.
     */
    public void setMoveRedeemBean(MoveSxbApiBean.MoveRedeemBean moveRedeemBean) {
        this.statusText = moveRedeemBean.status_text;
        this.moveRedeemBean = moveRedeemBean;
    }

    public boolean is_newcomer;//是否新用户

    public MyCouponBeanApp myCouponBeanApp;
    public boolean is_old_user_of_zw;


    public void setMyCouponBeanApp(MyCouponBeanApp myCouponBeanApp) {
        this.myCouponBeanApp = myCouponBeanApp;
    }


    /**
     * Copies the list item's fields and derives the display strings. The argument must be
     * non-null, and yearReturnScope must be non-null unless the product is a redeemable sxb one,
     * since isEqualReturn is called on it.
     */
    public void setProductBean(MainListBean BeanApi) {


        isSoldOut = BeanApi.isSoldOut;
        isTakenDown = BeanApi.isTakenDown;
        max_amount = BeanApi.max_amount;
        min_amount = BeanApi.min_amount;
        tag = BeanApi.tag;
        partner = BeanApi.partner;
        yearReturnScope = BeanApi.yearReturn;
        buyTimeLimit = BeanApi.buyTimeLimit;
        button_click_text = BeanApi.button_click_text;
        is_able_purchased = BeanApi.is_able_purchased;
        button_display_text = BeanApi.button_display_text;
        // buyTimeUnit keeps its earlier value when there is no limit or no max.
        if (buyTimeLimit != null && buyTimeLimit.max!=null){
            buyTimeUnit=buyTimeLimit.max.unit;
        }
            // A redeemable sxb product shows its own annual_rate. Otherwise a fixed yield, say min
            // 6.5 and max 6.5, becomes "6.5", while a range such as 5 to 8 gives an empty string.
            if ("sxb".equals(BeanApi.partner) && BeanApi.is_able_redeemed) {
                yearReturn = BeanApi.annual_rate;
            } else if (yearReturnScope.isEqualReturn()) {
                yearReturn = yearReturnScope.max + "";
            } else {
                yearReturn = "";
            }

        // Only a fixed period is turned into text; a range or a missing limit yields an empty
        // string.
        if (buyTimeLimit != null && buyTimeLimit.isEqualForMax2Min()) {
            buyTime = buyTimeLimit.max.value + "";
        } else {
            buyTime = "";
        }
        profitRate = BeanApi.profitRate;
        increasingStep = BeanApi.increasingStep;
        startDate = BeanApi.start_date;
        agreement = BeanApi.agreement;
        buyMoney = BeanApi.buyMoney;
        wrapped_product_id = BeanApi.wrapped_product_id;
        is_newcomer = BeanApi.is_newcomer;
        activity_introduction = BeanApi.activity_introduction;
        title = BeanApi.title;
        introduction = BeanApi.introduction;
        activity_title = BeanApi.activity_title;
        check_benifit_date = BeanApi.check_benifit_date;

        day_redeem_amount = BeanApi.day_redeem_amount;
        interest_rate_hike = BeanApi.interest_rate_hike;
        is_able_redeemed = BeanApi.is_able_redeemed;
        max_redeem_amount = BeanApi.max_redeem_amount;
        min_redeem_amount = BeanApi.min_redeem_amount;
        rest_hold_amount = BeanApi.rest_hold_amount;
        annual_rate = BeanApi.annual_rate;
        withdrawRuleUrl = BeanApi.withdraw_rule;

        remaining_amount_today = BeanApi.remaining_amount_today;
    }

    @Override
    public void setBankCard(BankCardBeanApp bankCard) {
        this.bankCard = bankCard;
    }

    /**
     * has_identity and has_mobile_phone are inherited from UserStateBean. The argument must be
     * non-null.
     */
    public void setProfileMine(MineBean mineBean) {
        coupon_cout = mineBean.coupon_count;
        red_packets = mineBean.red_packets;
        has_identity = mineBean.has_identity;
        has_mobile_phone = mineBean.has_mobile_phone;
        has_yixin_account = mineBean.has_yixin_account;
        has_zw_account = mineBean.has_zw_account;
        has_xm_account=mineBean.has_xm_account;
        has_sxb_account=mineBean.has_sxb_account;
        is_old_user_of_zw = mineBean.is_old_user_of_yrd;

    }

    /**
     * Fills the order-related fields after an order is placed; a null argument throws
     * NullPointerException.
     */
    public void setSavingOrderBean(SavingOrderBean savingOrderBean) {
        // A zero or negative amount leaves money as it was, while expectedMoney is always
        // rewritten, even for zero profit.
        if (savingOrderBean.amount > 0) {
            money = GHStringUtils.DecimalNumberParse(savingOrderBean.amount + "", 2);
        }
        expectedMoney = GHStringUtils.DecimalNumberParse(savingOrderBean.expected_profit + "", 2);
        orderId = savingOrderBean.uid;
        stashed_payment_id = savingOrderBean.stashed_payment_id;
        display_coupon_benefit = savingOrderBean.display_coupon_benefit;
        display_redpacket_amount = savingOrderBean.display_redpacket_amount;
        confirmation_time = savingOrderBean.confirm_desc;
        expiration_date = savingOrderBean.due_date;
        // A fresh BankCardBeanApp is built and passed through setBankCard; with no card in the
        // order the earlier bankCard stays.
        if (savingOrderBean.bankcard != null) {
            BankCardBeanApp bankCard = new BankCardBeanApp();
            bankCard.setBankCard(savingOrderBean.bankcard);
            setBankCard(bankCard);
        }
        status = savingOrderBean.status;
        statusText = savingOrderBean.status_text;
        if (savingOrderBean.wrapped_product != null) {
            activity_type = savingOrderBean.wrapped_product.activity_type;
        }
        // isNotEmpty rejects both null and "", so the start date copied by setProductBean survives
        // unless the order carries its own.
        if (StringUtils.isNotEmpty(savingOrderBean.start_date)) {
            startDate = savingOrderBean.start_date;
        }
    }

    /**
     * Tells whether the user has an account with the product's partner. The check is a String
     * switch, so partner must be non-null or a NullPointerException is thrown. The yrd partner is
     * checked against has_yixin_account.
     */
    public boolean isBindSuccess() {
        boolean isBindSuccess = true;
        switch (partner) {
            case "zw":
                isBindSuccess = has_zw_account;
                break;
            case "xm":
                isBindSuccess = has_xm_account;
                break;
            case "yrd":
                isBindSuccess = has_yixin_account;
                break;
            case "sxb":
                isBindSuccess = has_sxb_account;
                break;
            // An unknown partner is logged and thrown in debug builds. Otherwise it counts as
            // bound, because isBindSuccess starts true.
            default:
                L.e("绑定数据出现问题");
                if (ContantsConfig.isDebug){
                    throw new RuntimeException("绑定数据出现异常");
                }
        }
        return isBindSuccess;
    }

}
