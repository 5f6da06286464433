/*
 * Mutable, serializable product-and-order model that several setters fill in place. setProfileMine
 * copies the user's coupon, red-packet and partner-account flags. setOldChangeNew maps a
 * ProductBaseBean's rates, limits and period. setSavingOrderBean adds order results, and
 * setMoveRedeemBean attaches redemption state. Where the setters overlap, the last call wins: both
 * setProfileMine and setOldChangeNew write the partner-account and identity flags, and both order
 * setters write statusText. isBindSuccess then checks the partner field against those flags.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghapibean.MineBean;
import com.dalmenix.application.ghapibean.MoveSxbApiBean;
import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.application.ghapibean.SavingOrderBean;
import com.dalmenix.application.ghapibean.WalletProductBean;
import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;
import com.dalmenix.application.ghbeanConstraint.UserStateBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 用于 产品类 - 多合一
 * 主要包括
 * 虎赚保存单;
 * 虎赚详情
 */
public class ProductBeanApp extends UserStateBean implements PayMethodIntoInf, Serializable {

    public String money;

    public String activity_title;

    public String title;
    public String tag;
    public String yearReturn;
    public String agreement, withdrawRuleUrl;
    public String points;

    public double increasingStep;
    /**
     * Set by setOldChangeNew, with min and max both equal to the product's annual rate.
     */
    public YearReturn yearReturnScope;

    public int coupon_cout;
    public double red_packets;

    public String orderId;//分配的订单id,用于下单使用
    public String code;

    public String introduction;
    public String activity_introduction;

    public String stashed_payment_id;

    public String annual_rate;//收益
    public ProductBaseBean productBaseBean;

    public BuyTimeLimit buyTimeLimit;
    public MyCouponBeanApp myCouponBeanApp;

    public double min_amount, max_amount;  //最小投标
    public double buyMoney;
    public String buyTime;
    public String startDate;
    public String buyTimeUnit;

    /**
     * is_able_redeemed  是否可赎回
     * is_able_purchased  是否可购买
     */

    public boolean is_able_purchased, is_able_redeemed;
    /**
     * Boxed, so it stays null until assigned from outside; none of this class's setters write it.
     */
    public Boolean isSoldOut;//是否售罄
    public Boolean isTakenDown;//是否下架 || {上架时间大于现在||产品售罄}

    //下面是保存单专属字段
    public boolean ismove;//是否是移过单

    //移单专属
    public String activity_type;

    public double rest_hold_amount;
    public double remaining_amount_today;

    public HoarderProductBean.Deduction deduction;

    public BankCardBeanApp bankCard;

    public ArrayList<ProfitRateBeanApp> profitRate;

    //新手独享
    public boolean is_newcomer;
    public double newComerDeduction;
    public String newComerDeductionDesc;

    public String expectedMoney;
    public String confirmation_time;
    public String display_coupon_benefit;
    public String display_redpacket_amount;
    public String expiration_date;
    public SavingOrderBean.ShareInfo shareInfo;
    public String status;
    public String statusText;
    public String interest_rate_hike;
    public String pocketDeductionAmount;
    public String wrapped_product_id;

    //移单提前赎回
    public MoveSxbApiBean.MoveRedeemBean moveRedeemBean;

    //各合作方账户是否已开通
    public boolean has_sxb_account, has_zw_account, has_yixin_account, has_xm_account;

    public boolean is_old_user_of_zw;

    public String button_click_text;
    public String partner;
    public String button_display_text;
    public String redMoney, realMoney;
    public double day_redeem_amount, max_redeem_amount, min_redeem_amount;

    public String check_benifit_date;

    @Override
    public BankCardBeanApp getBankCard() {
        return null;
    }

    @Override
    public void setBankCard(BankCardBeanApp bankCard) {
        this.bankCard = bankCard;
    }

    @Override
    public String getAgreement() {
        return agreement;
    }


    /**
     * 我的 个人信息/我的虎赚基本信息
     *
     * @param mine
     */
    public void setProfileMine(MineBean mine) {
        coupon_cout = mine.coupon_count;
        red_packets = mine.red_packets;
        has_identity = mine.has_identity;
        has_mobile_phone = mine.has_mobile_phone;
        has_yixin_account = mine.has_yixin_account;

        has_zw_account = mine.has_zw_account;
        has_xm_account = mine.has_xm_account;
        has_sxb_account = mine.has_sxb_account;
        is_old_user_of_zw = mine.is_old_user_of_yrd;
    }

    public void setSavingOrderBean(SavingOrderBean savingOrderBean) {
        /**
         * 金额大于0时才写入，否则保持原值
         */
        if (savingOrderBean.amount > 0) {
            money = GHStringUtils.DecimalNumberParse("" + savingOrderBean.amount, 2);
        }
        // Unlike money, expectedMoney is overwritten on every call, even when the profit is 0. The
        // value is first turned into text by concatenation with an empty string, then passed to
        // DecimalNumberParse with 2.
        expectedMoney = GHStringUtils.DecimalNumberParse("" + savingOrderBean.expected_profit, 2);

        orderId = savingOrderBean.uid;
        stashed_payment_id = savingOrderBean.stashed_payment_id;

        display_coupon_benefit = savingOrderBean.display_coupon_benefit;

        display_redpacket_amount = savingOrderBean.display_redpacket_amount;

        confirmation_time = savingOrderBean.confirm_desc;

        expiration_date = savingOrderBean.due_date;

        shareInfo = savingOrderBean.share_info;

        status = savingOrderBean.status;
        statusText = savingOrderBean.status_text;

        // When wrapped_product is null, activity_type keeps its earlier value.
        if (savingOrderBean.wrapped_product != null) {
            activity_type = savingOrderBean.wrapped_product.activity_type;
        }
        //移单款
        if (StringUtils.isNotEmpty(savingOrderBean.start_date)) {
            // A null or empty start_date leaves any startDate already set by setOldChangeNew.
            startDate = savingOrderBean.start_date;
        }
        //新手独享
        newComerDeduction = savingOrderBean.new_comer_deduction;
        newComerDeductionDesc = savingOrderBean.new_comer_deduction_desc;
        points = "" + savingOrderBean.points;
    }

    public void setMyCouponBeanApp(MyCouponBeanApp myCouponBeanApp) {
        this.myCouponBeanApp = myCouponBeanApp;
    }

    /**
     * 当前合作方账户是否已开通
     */
    public boolean isBindSuccess() {
        boolean isBindSuccess = false;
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
            default:
                L.e("绑定数据出现问题");
                if (ContantsConfig.isDebug) {
                    throw new RuntimeException("绑定数据出现异常");
                }
                isBindSuccess = true;
                break;
        }
        return isBindSuccess;
    }

    public ProductBeanApp() {

    }

    /**
     * Copies the redemption's status_text into statusText, replacing any text written by
     * setSavingOrderBean.
     */
    public void setMoveRedeemBean(MoveSxbApiBean.MoveRedeemBean moveRedeemBean) {
        statusText = moveRedeemBean.status_text;
        this.moveRedeemBean = moveRedeemBean;
    }

    /**
     * Marks all four partner accounts as open, so isBindSuccess afterwards returns true for each
     * known partner code. The annual rate is stored three ways: as the yearReturn and annual_rate
     * strings and as both ends of yearReturnScope. For example, a rate of 0.065 gives "0.065"
     * twice and a scope from 0.065 to 0.065.
     */
    public void setOldChangeNew(ProductBaseBean old) {

        has_zw_account = true;
        has_sxb_account = true;
        has_xm_account = true;
        has_yixin_account = true;

        title = old.name;
        activity_introduction = old.activity_introduction;
        activity_title = old.activity_title;

        //年化
        yearReturn = "" + old.annual_rate;

        annual_rate = "" + old.annual_rate;  //收益

        max_amount = old.max_amount;
        min_amount = old.min_amount;

        // Without a period, buyTime, buyTimeUnit and buyTimeLimit keep their earlier values. With
        // one, the limit's min and max are that same single period: for example, a period of 30
        // gives buyTime "30" and min = max = 30 in the same unit.
        if (old.period != null) {
            this.buyTime = "" + old.period.value;//可销售的期数
            this.buyTimeUnit = old.period.unit;//可销售的期数的单位

            this.buyTimeLimit = new BuyTimeLimit();
            this.buyTimeLimit.max = new BuyTimeLimit.Period();
            this.buyTimeLimit.min = new BuyTimeLimit.Period();
            this.buyTimeLimit.max.value = old.period.value;
            this.buyTimeLimit.max.unit = old.period.unit;
            this.buyTimeLimit.min.value = old.period.value;
            this.buyTimeLimit.min.unit = old.period.unit;
        }

        startDate = old.start_date;

        tag = old.uid;

        yearReturnScope = new YearReturn();
        yearReturnScope.max = old.annual_rate;
        yearReturnScope.min = old.annual_rate;

        agreement = old.agreement_url;
        withdrawRuleUrl = old.withdraw_rule;

        increasingStep = old.step;

        //钱宝
        if (old instanceof WalletProductBean) {
            // Wallet products add the held amount and today's remaining redeem amount, and are
            // always marked redeemable; other products leave these fields untouched.
            WalletProductBean walletProductBean = (WalletProductBean) old;
            rest_hold_amount = walletProductBean.rest_hold_amount;
            remaining_amount_today = walletProductBean.rest_redeem_amount;
            is_able_redeemed = true;
        }
        //用户信息  （实名认证，手机认证）
        has_identity = LocalUserBean.getIntance().hasIdentity;
        has_mobile_phone = LocalUserBean.getIntance().hasMobilePhone;

    }
}
