/*
 * Drives a payment screen that either buys into a product or, when productBeanApp.ismove is set,
 * redeems money from it. The @Background methods fetch bank cards, usable coupons and pre-redeem
 * limits over HTTP, and each wraps its work in showDialog/closeDialog so overlapping requests
 * share one loading dialog. Amount edits go through changeExpectedReturn, which clamps the amount,
 * recomputes expected return and coupon effects, and enables or disables the buy button. goBuy
 * checks the amount with isCorrectInto and then either calls moveMoney or opens the record dialog.
 * Nearly every method reads productBeanApp, so initProduct has to run before any of them.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.view.Gravity;

import com.dalmenix.application.ghactivity.ChooseCouponActivity;
import com.dalmenix.application.ghactivity.PayMethodActivity;
import com.dalmenix.application.ghactivity.SxbSuccessActivity;
import com.dalmenix.application.ghactivityipresenter.PaySxbIPresenter;
import com.dalmenix.application.ghactivityiview.PaySxbIView;
import com.dalmenix.application.ghapibean.BankCardApiBean;
import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghapibean.MoveSxbApiBean;
import com.dalmenix.application.ghapibean.MyCouponBean;
import com.dalmenix.application.ghapibean.OrderCouponApiBean;
import com.dalmenix.application.ghapibean.SxbPreRedeemApiBean;
import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.SxbRecordDialogfragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PaySxbPresenter extends GHPresenter<PaySxbIView> implements PaySxbIPresenter, ConfirmCancelDialogFragment.ConfirmCancelCallBack {
    // 银行卡列表
    private ArrayList<BankCardBeanApp> bankCardList;
    // 优惠券列表
    private ArrayList<MyCouponBeanApp> myCouponBeanAppList;
    // 添加有用优惠券数量
    private int useNum;
    // 是否需要提醒
    private boolean isShowPrompt;
    // 选择优惠券
    private MyCouponBeanApp chooseCouponBeanApp;
    // 产品类
    private ProductBeanApp productBeanApp;
    // 是否有默认银行卡
    private boolean hasDault;
    // 加载Dialog
    private LoadingDialogFragment loadingDialogFragment;
    // 记录输入金额
    private SxbRecordDialogfragment sxbRecordDialogfragment;
    // 默认银行卡
    private BankCardBeanApp bankCardDault;
    // 当前展示加载进度条页数
    private int showLoadingNum = 0;
    // 移存数据
    private SxbPreRedeemApiBean sxbPreRedeemApiBean;

    /**
     * Built lazily in selectBank with this presenter as its callback, so its confirm button lands
     * in comfirm() below.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    /**
     * Built lazily in goBuy with an anonymous callback. Its cancel action opens the buy dialog and
     * its confirm action does nothing.
     */
    private ConfirmCancelDialogFragment payPromptDialogFragment;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        // Must be called before any other presenter method, since they dereference productBeanApp
        // without a null check.
        this.productBeanApp = productBeanApp;
    }

    @Background
    @Override
    public void getBanksCardList() {
        // The finally block pairs every showDialog with a closeDialog, even when the request
        // throws, so the shared counter returns to zero.
        try {
            showDialog();
            HashMap<String, String> parm = new HashMap<>();
            parm.put("partner", productBeanApp.partner);
            BankCardApiBean cardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankCardList(parm);
            if (cardApiBean != null && cardApiBean.success) {
                bankCardList = new ArrayList<>();
                // A failed or null response leaves bankCardList, the default card and the view
                // unchanged.
                if (cardApiBean.data != null && cardApiBean.data.list_supported != null && cardApiBean.data.list_supported.size() > 0) {
                    for (BankCardBean bankCardBean : cardApiBean.data.list_supported) {
                        BankCardBeanApp bankCardBeanApp = new BankCardBeanApp();
                        bankCardBeanApp.setBankCard(bankCardBean);
                        // If several cards carry is_default, each one overwrites bankCardDault, so
                        // the last of them in the list wins.
                        if (bankCardBean.is_default) {
                            bankCardDault = new BankCardBeanApp();
                            bankCardDault.setBankCard(bankCardBean);
                            // initBankDefault reads the bank name and limit from
                            // productBeanApp.bankCard, so the product's card has to be set before
                            // that call.
                            productBeanApp.setBankCard(bankCardDault);
                            bankCardBeanApp.localShowDefault = true;
                        }
                        bankCardList.add(bankCardBeanApp);
                    }
                    initBankDefault();
                    if (bankCardDault != null) {
                        hasDault = true;
                    }
                } else {
                    // No supported cards: the view shows the no-card state and buying is disabled
                    // until a card is added through addBankDefault.
                    getView().isShowBankDefault(true, false);
                    getView().changGoBuyClickable(false);
                }
            }
        } finally {
            closeDialog();
        }
    }

    @Background
    @Override
    public void getOrderCoupon() {
        try {
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("vendor", productBeanApp.partner);
            OrderCouponApiBean orderCouponApiBean;
            // Newcomer products that have a wrapped product id use the overload that also sends
            // that id. All other products query by tag alone.
            if (productBeanApp.is_newcomer && StringUtils.isNotEmpty(productBeanApp.wrapped_product_id)) {
                orderCouponApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getOrderCouponBean(productBeanApp.tag, productBeanApp.wrapped_product_id, map);
            } else {
                orderCouponApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getOrderCouponBean(productBeanApp.tag, map);
            }
            if (orderCouponApiBean != null && orderCouponApiBean.success) {
                // A fresh list replaces the old one on each success. It stays empty but non-null
                // when no coupons come back, so selectCoupon can still open the chooser.
                myCouponBeanAppList = new ArrayList<>();
                if (orderCouponApiBean.data != null) {
                    if (orderCouponApiBean.data.coupons != null && orderCouponApiBean.data.coupons.size() > 0) {
                        for (MyCouponBean couponBean : orderCouponApiBean.data.coupons) {
                            MyCouponBeanApp myCouponBeanApp = new MyCouponBeanApp();
                            myCouponBeanApp.setMyCouponBean(couponBean);
                            myCouponBeanAppList.add(myCouponBeanApp);
                        }
                    }
                    if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                        getView().setCouponClickableRed(true);
                        // The certificate text shows how many coupons were returned, not how many
                        // meet the current amount.
                        getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
                    } else {
                        getView().setCouponClickableRed(false);
                        getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                    }
                    // Refreshes the bank area as well, because the default card may already have
                    // been loaded by getBanksCardList.
                    initBankDefault();
                } else {
                    getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                    getView().setCouponClickableRed(false);
                }
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    public void setCouponDefault(MyCouponBeanApp myCouponBeanApp) {
        // Receives the coupon picked in the chooser, or null when none was picked. The
        // recomputation below then uses the amount currently in the view.
        chooseCouponBeanApp = myCouponBeanApp;
        if (chooseCouponBeanApp != null) {
            getView().setCertificate(chooseCouponBeanApp.kind.display_text);
        } else {
            if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
            } else {
                getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
            }
        }
        // Recomputing can clear chooseCouponBeanApp again when the amount is below the coupon's
        // fulfill_amount.
        changeExpectedReturn(getView().getPurchaseAmount());
    }

    @Override
    public void selectBank() {
        // Validates the entered amount without the bank-limit check, since no card may be chosen
        // yet.
        if (!isCorrectInto(false))
            return;
        // Once a default card exists, or when money is being redeemed, the card cannot be changed
        // here, so only an informational toast appears.
        if (hasDault || productBeanApp.ismove) {
            GHToast.show(GHHelper.getInstance().getString(R.string.binding_card_info), Gravity.CENTER, 0, 0);
        } else {
            if (confirmCancelDialogFragment == null) {
                String comfirm = GHHelper.getInstance().getString(R.string.confirm);
                String cancle = GHHelper.getInstance().getString(R.string.cancle);
                String title = GHHelper.getInstance().getString(R.string.binding_card_info);
                confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cancle, comfirm, title, PaySxbPresenter.this);
            }
            confirmCancelDialogFragment.show(getFManager(), "");
        }
    }

    @Override
    public void setBankDefault(BankCardBeanApp bankCardBeanApp) {
        // Expects bankCardList to be loaded already. Cards are matched by bankcardId, and the buy
        // button is enabled only when the chosen card is found in the list.
        bankCardDault = bankCardBeanApp;
        productBeanApp.setBankCard(bankCardDault);
        for (BankCardBeanApp bankCardBeanApp1 : bankCardList) {
            // Both flags are cleared on every card first, so at most the matching card ends up
            // marked.
            bankCardBeanApp1.isDefault = false;
            bankCardBeanApp1.localShowDefault = false;
            if (bankCardBeanApp1.bankcardId.equals(bankCardDault.bankcardId)) {
                bankCardBeanApp1.isDefault = true;
                bankCardBeanApp1.localShowDefault = true;
                getView().changGoBuyClickable(true);
            }
        }
        initBankDefault();
    }

    @Override
    public void addBankDefault(BankCardBeanApp bankCardBeanApp) {
        // A newly bound card is appended as the only default, after every existing card is
        // unmarked.
        bankCardDault = bankCardBeanApp;
        productBeanApp.setBankCard(bankCardDault);
        for (BankCardBeanApp bankCardBeanApp1 : bankCardList) {
            bankCardBeanApp1.isDefault = false;
            bankCardBeanApp1.localShowDefault = false;
        }
        bankCardBeanApp.isDefault = true;
        bankCardBeanApp.localShowDefault = true;
        bankCardList.add(bankCardBeanApp);
        getView().changGoBuyClickable(true);
        initBankDefault();
    }

    @Override
    public void selectCoupon() {
        // Does nothing until getOrderCoupon has succeeded once. The chooser receives the list
        // already reordered and titled by useCouponNum, with request code 0.
        if (myCouponBeanAppList != null) {
            ArrayList<MyCouponBeanApp> list = useCouponNum();
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupons", list);
            getView().intent2Activity(ChooseCouponActivity.class, bundle, 0);
        }
    }

    /**
     * Reorders the coupons for the chooser and sets their usable, used and heading flags. It also
     * copies the amount now in the view into productBeanApp.money.
     */
    private ArrayList<MyCouponBeanApp> useCouponNum() {
        if (myCouponBeanAppList != null) {
            ArrayList<MyCouponBeanApp> tempList = new ArrayList<>();
            productBeanApp.money = getView().getPurchaseAmount();
            useNum = 0;
            if (StringUtils.isNotEmpty(productBeanApp.money) && productBeanApp.money.matches(ContantsConfig.NUMBER)) {
                Double money = Double.parseDouble(productBeanApp.money);
                for (MyCouponBeanApp coupon : myCouponBeanAppList) {
                    coupon.isShowTitle = false;
                    coupon.showTitleContent = "";
                    // Usable coupons are inserted at index useNum, so they stay in their original
                    // order at the front, and unusable ones are appended. Example at amount 200
                    // with fulfill amounts A=100, B=500, C=50: A goes to 0, B is appended at 1, C
                    // is inserted at 1 and pushes B to 2, which gives [A, C, B] and useNum 2.
                    if (money >= coupon.kind.regulation.usage_requirement_dict.fulfill_amount) {
                        coupon.canUsed = true;
                        tempList.add(useNum, coupon);
                        useNum++;
                    } else {
                        coupon.canUsed = false;
                        tempList.add(coupon);
                    }
                    // The chosen coupon is matched by coupon_id, so the chooser can mark it even
                    // when it is a different instance.
                    if (chooseCouponBeanApp != null && chooseCouponBeanApp.coupon_id.equals(coupon.coupon_id)) {
                        coupon.isUsed = true;
                    } else {
                        coupon.isUsed = false;
                    }
                }
            } else {
                // With no amount entered, any chosen coupon is dropped and every coupon is marked
                // unusable, so only the not-usable heading appears.
                chooseCouponBeanApp = null;
                for (MyCouponBeanApp coupon : myCouponBeanAppList) {
                    coupon.isShowTitle = false;
                    coupon.showTitleContent = "";
                    coupon.canUsed = false;
                    coupon.isUsed = false;
                    tempList.add(coupon);
                }
            }
            // Headings go on the first usable coupon (with the count) and on the first unusable
            // one. If none is usable, only index 0 gets the not-usable heading.
            if (tempList.size() > 0 && useNum <= tempList.size()) {
                if (useNum > 0) {
                    tempList.get(0).isShowTitle = true;
                    tempList.get(0).showTitleContent = String.format(GHHelper.getInstance().getString(R.string.use_coupon_num), "" + useNum);
                    if (useNum < tempList.size()) {
                        tempList.get(useNum).isShowTitle = true;
                        tempList.get(useNum).showTitleContent = GHHelper.getInstance().getString(R.string.no_limit_coupon);
                    }
                } else {
                    tempList.get(0).isShowTitle = true;
                    tempList.get(0).showTitleContent = GHHelper.getInstance().getString(R.string.no_limit_coupon);
                }
            }
            return tempList;
        }
        return null;
    }

    @Background
    @Override
    public void goBuy(String money) {
        // The amount is stored before validation because isCorrectInto reads it from
        // productBeanApp.
        productBeanApp.money = money;
        if (!isCorrectInto(true)) {
            return;
        }
        // Redemption needs the bank card id that getPreRedeem placed on productBeanApp.bankCard.
        // Without it, nothing happens.
        if (productBeanApp.ismove) {
            if (productBeanApp.bankCard != null) {
                moveMoney(money);
            }
        } else {
            // The prompt appears only when coupons exist, none is chosen and the prompt has not
            // been shown before. Any later tap goes straight to the buy dialog.
            if (!isShowPrompt && (chooseCouponBeanApp == null) && (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0)) {
                isShowPrompt = true;
                if (payPromptDialogFragment == null) {
                    String comfirm = GHHelper.getInstance().getString(R.string.pay_confirm);
                    String cancle = GHHelper.getInstance().getString(R.string.pay_cancle);
                    String title = GHHelper.getInstance().getString(R.string.pay_content);
                    payPromptDialogFragment = ConfirmCancelDialogFragment.newInstance(comfirm, cancle, title, new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                        @Override
                        public void comfirm() {

                        }

                        @Override
                        public void cancle() {
                            showBuyDialog();
                        }
                    });
                }
                payPromptDialogFragment.show(getFManager(), "");
            } else {
                showBuyDialog();
            }
        }
    }

    private void showBuyDialog() {
        // A new dialog is created on each call. It gets the whole product bean, with its amount,
        // card and coupon, under the key productBean.
        sxbRecordDialogfragment = SxbRecordDialogfragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productBean", productBeanApp);
        sxbRecordDialogfragment.setArguments(bundle);
        sxbRecordDialogfragment.show(getFManager(), "");
    }

    @Override
    public void changeExpectedReturn(String money) {
        // The typed text is stored before any checks. Every return path below leaves
        // productBeanApp.money holding either the clamped amount or "0".
        productBeanApp.money = money;
        if (StringUtils.isNotEmpty(productBeanApp.money) && productBeanApp.money.matches(ContantsConfig.NUMBER)) {
            Double moneyDouble = Double.parseDouble(productBeanApp.money);
            if (moneyDouble > 0) {
                if (!productBeanApp.ismove) {
                    // Clamps to rest_hold_amount, but moneyDouble keeps the typed value for the
                    // comparisons that follow. Example: with a typed 8000 and rest_hold_amount
                    // 5000, money becomes "5000.0" and the input shows 5000.0, yet the min_amount
                    // checks still compare 8000.
                    if (moneyDouble > productBeanApp.rest_hold_amount) {
                        GHToast.show(String.format(GHHelper.getInstance().getString(R.string.more_sxb_max), productBeanApp.max_amount + "", GHStringUtils.getDoubleToString(productBeanApp.rest_hold_amount)));
                        productBeanApp.money = productBeanApp.rest_hold_amount + "";
                        getView().setPurchaseAmount(productBeanApp.rest_hold_amount + "");
                    }
                    // Without a bank card the view switches the bank-selection prompt instead of
                    // the buy button.
                    if (moneyDouble >= productBeanApp.min_amount) {
                        if (productBeanApp.bankCard != null) {
                            getView().changGoBuyClickable(true);
                        } else {
                            getView().isShowClickableBank(true);
                        }
                    } else {
                        if (productBeanApp.bankCard != null) {
                            getView().changGoBuyClickable(false);
                        } else {
                            getView().isShowClickableBank(false);
                        }

                    }
                    String expectedString = calculationExpectedReturn() + GHHelper.getInstance().getString(R.string.yuan);
                    // realMoney starts as the full amount and is reduced below only by a coupon's
                    // deduct_amount.
                    productBeanApp.realMoney = productBeanApp.money;
                    getView().setExpectedReturn(expectedString);
                    if (chooseCouponBeanApp != null) {
                        // A coupon counts only when the typed amount reaches its fulfill_amount.
                        // Otherwise it is dropped and the label goes back to the coupon count.
                        if (moneyDouble >= chooseCouponBeanApp.kind.regulation.usage_requirement_dict.fulfill_amount) {
                            if (chooseCouponBeanApp.kind.regulation.benefit.extra_rate > 0) {
                                // The extra-rate return is worked out on realMoney before any
                                // deduction, using the product's yearly return and the coupon's
                                // quota.
                                String expectedReturn = calculationExpectedReturn(+Double.parseDouble(productBeanApp.yearReturn), chooseCouponBeanApp.kind.regulation.benefit.extra_rate, Double.parseDouble(productBeanApp.realMoney), chooseCouponBeanApp.kind.regulation.benefit.effective_quota);
                                getView().showCouponAdd(expectedReturn + GHHelper.getInstance().getString(R.string.yuan));
                            } else {
                                getView().showCouponAdd("");
                            }
                            if (chooseCouponBeanApp.kind.regulation.benefit.deduct_amount > 0) {
                                // Example: amount 1000 with deduct_amount 10 gives realMoney
                                // "990.0", which the go-next text then shows as the amount to pay.
                                productBeanApp.realMoney = (Double.parseDouble(productBeanApp.realMoney) - chooseCouponBeanApp.kind.regulation.benefit.deduct_amount) + "";
                            }
                        } else {
                            chooseCouponBeanApp = null;
                            getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
                        }
                    } else {
                        getView().showCouponAdd("");
                        if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                            getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
                        } else {
                            getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                        }
                        chooseCouponBeanApp = null;
                        getView().showCouponAdd("");

                    }
                    // Stores the coupon that survived the checks above, or null, so later screens
                    // see the same choice.
                    productBeanApp.setMyCouponBeanApp(chooseCouponBeanApp);
                    if (moneyDouble >= productBeanApp.min_amount) {
                        getView().setGoNextText(String.format(GHHelper.getInstance().getString(R.string.pay_real_money), productBeanApp.realMoney));
                    } else {
                        getView().setGoNextText(GHHelper.getInstance().getString(R.string.buy));
                    }
                    productBeanApp.expectedMoney = expectedString;
                    // Returning here skips the reset block at the end, which would otherwise clear
                    // the input.
                    return;
                } else {
                    if (sxbPreRedeemApiBean != null) {
                        // Below the minimum, only the stored amount is raised and the method
                        // returns without updating the input field.
                        if (moneyDouble < sxbPreRedeemApiBean.data.min_redeem_amount) {
                            productBeanApp.money = "" + sxbPreRedeemApiBean.data.min_redeem_amount;
                            return;
                        } else if (moneyDouble > sxbPreRedeemApiBean.data.remaining_amount_today) {
                            productBeanApp.money = sxbPreRedeemApiBean.data.remaining_amount_today + "";
                            GHToast.show(GHHelper.getInstance().getString(R.string.more_today_withdrawals_hold));
                        }
                        // With no free redemptions left, the fee is recalculated from
                        // service_fee_rate on the clamped amount.
                        if (sxbPreRedeemApiBean.data.residual_redemption_times <= 0) {
                            withdrawalFee();
                        }
                        getView().setPurchaseAmount(productBeanApp.money + "");
                        getView().changGoBuyClickable(true);
                        return;
                    }
                }
            }
        } else {
            // Reached for empty, non-numeric or non-positive input, and in redemption mode when
            // pre-redeem data is missing.
            if (!productBeanApp.ismove) {
                getView().setGoNextText(GHHelper.getInstance().getString(R.string.buy));
            }
        }
        if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
            getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
        } else {
            getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
        }
        getView().showCouponAdd("");
        // Resets the amount to "0" so that later fee and return calculations parse a valid number.
        productBeanApp.money = "0";
        getView().setPurchaseAmount("");
        getView().setExpectedReturn("0.00");
        withdrawalFee();
        getView().changGoBuyClickable(false);
        getView().isShowClickableBank(false);
    }

    @Background
    @Override
    public void getPreRedeem() {
        try {
            showDialog();
            sxbPreRedeemApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPreRedeem(productBeanApp.tag);
            // On failure the field is cleared, so the redemption limits fall back to the
            // non-redemption checks elsewhere.
            if (sxbPreRedeemApiBean == null || !sxbPreRedeemApiBean.success) {
                sxbPreRedeemApiBean = null;
                return;
            }
            // The fixed fee is shown only while free redemptions remain. Otherwise "0" is passed
            // and withdrawalFee shows the rate-based fee.
            if (sxbPreRedeemApiBean.data.residual_redemption_times > 0) {
                getView().setwithdraw(sxbPreRedeemApiBean.data.fixed_service_fee + "", sxbPreRedeemApiBean.data.service_fee_desc + "", sxbPreRedeemApiBean.data.remaining_amount_today + "", sxbPreRedeemApiBean.data.min_redeem_amount + "");
            } else {
                getView().setwithdraw("0", sxbPreRedeemApiBean.data.service_fee_desc + "", sxbPreRedeemApiBean.data.remaining_amount_today + "", sxbPreRedeemApiBean.data.min_redeem_amount + "");
            }
            getView().setBanknIformation(sxbPreRedeemApiBean.data.bankcard_desc);
            getView().setWithdrawRuleUrl(sxbPreRedeemApiBean.data.redeem_rule_url);
            // Stores the response's card id on productBeanApp.bankCard, creating a bare card
            // object if none exists. moveMoney and goBuy depend on this id.
            if (productBeanApp.bankCard == null) {
                BankCardBeanApp bankCardBeanApp = new BankCardBeanApp();
                bankCardBeanApp.bankcardId = sxbPreRedeemApiBean.data.bankcard_id;
                productBeanApp.bankCard = bankCardBeanApp;
            } else {
                productBeanApp.bankCard.bankcardId = sxbPreRedeemApiBean.data.bankcard_id;
            }
        } finally {
            closeDialog();
        }
    }

    private void moveMoney(String money) {
        // Disables the button before the request so repeated taps cannot send a second redemption
        // while one is running.
        getView().changGoBuyClickable(false);
        try {
            showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("bankcard_id", productBeanApp.bankCard.bankcardId);
            params.put("product_id", productBeanApp.tag);
            params.put("redeem_amount", money);
            MoveSxbApiBean moveSxbApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().moveSxb(params);
            if (moveSxbApiBean != null && moveSxbApiBean.success) {
                // Clears the HTTP cache after a successful redemption so later screens fetch fresh
                // data. The result is stored on the product bean, which goes to the success
                // screen.
                GHHttpHepler.getInstance().clearCache();
                productBeanApp.setMoveRedeemBean(moveSxbApiBean.data);
                Bundle bundle = new Bundle();
                bundle.putSerializable("productBean", productBeanApp);
                getView().intent2Activity(SxbSuccessActivity.class, bundle);
                getView().activityFinish();
            }
            // Re-enabled whether or not the request succeeded, so a failed redemption can be
            // retried.
            getView().changGoBuyClickable(true);
        } finally {
            closeDialog();
        }

    }

    /**
     * The bind-card dialog's cancel needs no action.
     */
    @Override
    public void cancle() {

    }

    @Override
    public void comfirm() {
        // Opens the card picker only when at least one card was loaded, passing the product state
        // and the card list with request code 0.
        if (bankCardList != null && bankCardList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("payMethodState", productBeanApp);
            bundle.putSerializable("bankCards", bankCardList);
            getView().intent2Activity(PayMethodActivity.class, bundle, 0);
        }
    }

    private void showDialog() {
        L.i("showDialog");
        // Example with two overlapping requests: the first call brings the count to 1 and shows
        // the dialog, and the second brings it to 2 without showing it again. The first close
        // leaves 1 and the second dismisses at 0.
        showLoadingNum++;
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // The fragment is created once and reused, so it is shown only on the transition to 1 to
        // avoid showing it twice.
        if (showLoadingNum == 1) {
            loadingDialogFragment.show(getFManager(), "");
        }
    }

    private void closeDialog() {
        L.i("closeDialog");
        showLoadingNum--;
        // The dialog is dismissed only when the last outstanding request has finished.
        if (showLoadingNum == 0) {
            if (loadingDialogFragment != null) {
                loadingDialogFragment.dismiss();
            }
        }
    }

    private void initBankDefault() {
        // The name and limit are read from productBeanApp.bankCard, which every caller sets to the
        // same card as bankCardDault.
        if (bankCardDault != null && bankCardDault.bankCardNum != null) {
            String lastNum = "";
            // Card numbers of four characters or fewer leave the parentheses empty.
            if (bankCardDault.bankCardNum.length() > 4) {
                lastNum = bankCardDault.bankCardNum.substring(bankCardDault.bankCardNum.length() - 4);
            }
            String bankName = productBeanApp.bankCard.bankName + "(" + lastNum + ")";
            getView().setBank(bankName);
            // Round limits are shortened with a unit string. For example, 50000 passes 5 to
            // DecimalNumberParse followed by the wan string, 3000 passes 3 followed by the qian
            // string, and 2500 is shown unchanged.
            String bankLimit = productBeanApp.bankCard.bankOrderLimit >= 10000 && (productBeanApp.bankCard.bankOrderLimit % 10000 == 0) ?
                    GHStringUtils.DecimalNumberParse(productBeanApp.bankCard.bankOrderLimit / 10000 + "", 0) + GHHelper.getInstance().getString(R.string.wan) :
                    productBeanApp.bankCard.bankOrderLimit >= 1000 && (productBeanApp.bankCard.bankOrderLimit % 1000 == 0) ?
                            GHStringUtils.DecimalNumberParse(productBeanApp.bankCard.bankOrderLimit / 1000 + "", 0) + GHHelper.getInstance().getString(R.string.qian) : productBeanApp.bankCard.bankOrderLimit + "";
            getView().setBankLimit(String.format(GHHelper.getInstance().getString(R.string.bank_limit), bankLimit + ""));
            // Hides the no-card state now that a default card is shown.
            getView().isShowBankDefault(false, false);
        } else if (bankCardList != null) {
            // The flags separate "cards exist but none is default" (true, true) from "no cards at
            // all" (true, false). Nothing is updated until the list has been loaded.
            if (bankCardList.size() > 0) {
                getView().isShowBankDefault(true, true);
            } else {
                getView().isShowBankDefault(true, false);
            }
        }
    }

    private boolean isCorrectInto(boolean isMustChooseBank) {
        // Shows a toast and returns false on the first rule that fails, so only one message
        // appears per attempt.
        if (StringUtils.isEmpty(productBeanApp.money) || !productBeanApp.money.matches(ContantsConfig.NUMBER)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_amount));
            return false;
        }
        Double moneyDouble = Double.parseDouble(productBeanApp.money);
        // A step of 0 turns this check off. Example: amount 1250 with step 100 leaves a remainder
        // of 50, so the input becomes 1200.0 and the method returns false, making the user submit
        // again.
        if (productBeanApp.increasingStep != 0 && moneyDouble % productBeanApp.increasingStep != 0) {
            moneyDouble = moneyDouble - moneyDouble % productBeanApp.increasingStep;
            getView().setPurchaseAmount(moneyDouble + "");
            String expectedString = calculationExpectedReturn();
            getView().setExpectedReturn(expectedString);
            productBeanApp.expectedMoney = expectedString;
            GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_integer_multiples_str), GHStringUtils.getDoubleToString(productBeanApp.increasingStep)));
            return false;
        }
        // The redemption limits apply only once pre-redeem data is loaded. In redemption mode
        // without it, the purchase limits below are checked instead.
        if (productBeanApp.ismove && sxbPreRedeemApiBean != null) {
            if (moneyDouble > sxbPreRedeemApiBean.data.remaining_amount_today) {
                GHToast.show(GHHelper.getInstance().getString(R.string.more_today_withdrawals_hold));
                return false;
            } else if (moneyDouble > productBeanApp.buyMoney) {
                GHToast.show(GHHelper.getInstance().getString(R.string.less_withdrawals_money));
                return false;
            }
        } else {
            if (moneyDouble > productBeanApp.rest_hold_amount) {
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.more_sxb_max), productBeanApp.max_amount + "", GHStringUtils.getDoubleToString(productBeanApp.rest_hold_amount)));
                return false;
            }
            if (moneyDouble < productBeanApp.min_amount) {
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_low_limit), "" + productBeanApp.min_amount));
                return false;
            }
            // The bank order limit is checked only when the caller requires a bank and a card has
            // been set.
            if (isMustChooseBank && productBeanApp.bankCard != null && moneyDouble > productBeanApp.bankCard.bankOrderLimit) {
                GHToast.show(GHHelper.getInstance().getString(R.string.more_bank_limit));
                return false;
            }
        }
        return true;
    }

    private String calculationExpectedReturn() {
        // Daily return from the yearly percentage, minus 0.001 before formatting. Example:
        // yearReturn 3.65 and money 10000 give 3.65 × 10000 / 365 / 100 = 1.0, and 0.999 is then
        // passed to DecimalNumberParse.
        Double moneyDouble = Double.parseDouble(productBeanApp.money);
        double expecteReturn = (Double.parseDouble(productBeanApp.yearReturn) * moneyDouble / 365 / 100) - 0.001d;
        return GHStringUtils.DecimalNumberParse(expecteReturn + "", 2, 4);
    }

    private String calculationExpectedReturn(String effectiveQuota, String extraRate) {
        double expecteReturn = (Double.parseDouble(effectiveQuota) * Double.parseDouble(extraRate) / 365 / 100) - 0.001d;
        return GHStringUtils.DecimalNumberParse(expecteReturn + "", 2, 4);
    }

    // 加息部分只按不超过额度的金额计算
    private String calculationExpectedReturn(double productreturn, double extraRate, double money, double quota) {
        double aProduct = productreturn * money / 365 / 100;
        double bProduct = quota * extraRate / 365 / 100;
        // Example: productreturn 4, extraRate 2, money 20000, quota 10000 gives a base of
        // 80000/36500 ≈ 2.19178 plus an extra of 20000/36500 ≈ 0.54795. After subtracting 0.001
        // that is about 2.73873 before formatting.
        if (money > quota) {
            return GHStringUtils.DecimalNumberParse((aProduct + bProduct - 0.001d) + "", 2, 4);
        } else {
            return GHStringUtils.DecimalNumberParse((aProduct + money * extraRate / 365 / 100 - 0.001d) + "", 2, 4);
        }
    }

    private void withdrawalFee() {
        String withdrawalFee;
        // The fee is worked out as a percentage of the amount. Example: money 1000 at
        // service_fee_rate 0.5 gives 5. Without pre-redeem data, at a zero rate or with an empty
        // amount, the fee shown is 0.
        if (sxbPreRedeemApiBean != null && sxbPreRedeemApiBean.data.service_fee_rate != 0 && StringUtils.isNotEmpty(productBeanApp.money)) {
            Double money = Double.parseDouble(productBeanApp.money);
            withdrawalFee = GHStringUtils.DecimalNumberParse(money * sxbPreRedeemApiBean.data.service_fee_rate / 100 + "", 2, 4) + GHHelper.getInstance().getString(R.string.yuan);
        } else {
            withdrawalFee = "0" + GHHelper.getInstance().getString(R.string.yuan);
        }
        getView().setWithdrawaFlee(withdrawalFee);
    }

    @Override
    public void errorHttp(GHError error) {
        // After the base class handles the error, the buy button is enabled again so the user can
        // retry.
        super.errorHttp(error);
        getView().changGoBuyClickable(true);
    }

    @Override
    public void errorNetWork() {
        L.tag(initTag());
        L.e("errorNetWork()");
        // A network failure disables buying and shows a server-busy toast instead of the base
        // class handling.
        getView().changGoBuyClickable(false);
        GHToast.show(GHHelper.getInstance().getString(R.string.server_busy));
    }

    @Override
    public void errorUnexpected() {
        super.errorUnexpected();

        // After the base handling of an unexpected error, buying stays disabled until a later
        // amount change enables it.
        getView().changGoBuyClickable(false);
    }
}
