/*
 * Runs the purchase screen for a fixed-term product. It loads the product, bank cards, coupons
 * with red packet terms, and account balances on background calls, and pushes display text to
 * PayNewIView. It then validates the typed amount and submits an order. Fields carry state between
 * calls. getProduct fills productBean, which most later methods read without a null check, so it
 * must succeed first. setBank supplies the card that isCorrectInto requires. changeBuyButton
 * computes realMoney, which confirmOrder sends. A successful order goes goBuy, isCorrectInto, the
 * risk and coupon prompts, confirmOrder, then the security-code dialog. A failed order goes
 * through errorHttp.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.ChooseCouponActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.PayNewIPresenter;
import com.dalmenix.application.ghactivityiview.PayNewIView;
import com.dalmenix.application.ghapibean.BankCardApiBean;
import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghapibean.BanlanceApiBean;
import com.dalmenix.application.ghapibean.HengFengAccountHeaderApiBean;
import com.dalmenix.application.ghapibean.HoarderProductApiBean;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghapibean.MyCouponBean;
import com.dalmenix.application.ghapibean.NewOrderCouponApiBean;
import com.dalmenix.application.ghapibean.PayOrderBean;
import com.dalmenix.application.ghapibean.PayOrderFailure;
import com.dalmenix.application.ghapibean.RiskInfoBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.HoardPaySuccessBean;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghbean.sensors.ProductBuyResultBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.HengfengDialogfragment;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghfragment.SecurityCodeDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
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

public class PayNewPresenter extends GHPresenter<PayNewIView> implements PayNewIPresenter {
    /**
     * Product returned by getProduct. It is read unguarded by changeBuyButton, goBuy,
     * isCorrectInto and the return calculations.
     */
    private HoarderProductBean productBean;
    /**
     * Product id stored by getProduct. It is sent as product_id in confirmOrder and copied into
     * the success bean.
     */
    private String id;
    private BankCardApiBean bankCardApiBean;
    /**
     * Rebuilt from scratch on each getBanksCardList call. It is null until that call first runs,
     * and getBankList returns it as is.
     */
    private ArrayList<FundPurchaseItemBean> bankInfos;
    /**
     * Set only through setBank. isCorrectInto refuses to place an order while it is empty.
     */
    private String bankcardId;
    /**
     * Coupon the user picked, or null for none. getSelectCoupon and useCouponNum clear it when the
     * typed amount no longer qualifies or is empty.
     */
    private MyCouponBeanApp chooseCouponBeanApp;
    /**
     * Per-order card limit. isCorrectInto compares it with the amount left to pay by card after
     * any balance use.
     */
    private double bankOrderLimit;
    /**
     * Loading dialog for the data loads. It is shown and dismissed through the showLoadingNum
     * counter.
     */
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Separate, uncounted loading dialog for order submission. It is dismissed by closeDialog1 on
     * a successful order or in errorHttp.
     */
    private LoadingDialogFragment loadingDialogFragment1;
    private SecurityCodeDialogFragment securityCodeDialogFragment;
    /**
     * Partner value from getProduct. It is sent as vendor in confirmOrder and stored on the
     * success bean.
     */
    private String partner;
    /**
     * Created lazily once and then reused by later goBuy calls.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Becomes true the first time the unused-coupon prompt is shown. Nothing here sets it back, so
     * the prompt appears at most once per presenter.
     */
    private boolean isShowPrompt;
    /**
     * Channel from the product. confirmOrder, getBean and errorHttp compare it with a single
     * literal value to decide whether the verification code is used.
     */
    private String channel;
    private double annual_rate;
    /**
     * Verification code taken from an error response with errno 11001. For the matching channel,
     * later orders send it back as "code".
     */
    private String code;
    /**
     * Tracking record created in getProduct. Its msg is overwritten just before each tracking
     * call.
     */
    private ProductBuyResultBean productBuyResultBean;
    /**
     * Amount actually charged, held as a string built from double arithmetic (for example
     * "980.0"). It stays null until changeBuyButton accepts an amount, and keeps its last value
     * when a later amount is below the minimum.
     */
    private String realMoney;
    private ArrayList<MyCouponBeanApp> myCouponBeanAppList;
    /**
     * The red packet fields are copied from the coupon response in getOrderCoupon. getRedPackets,
     * changeRedUse and clickRedLayout use them as the threshold, balance and deduction rate.
     */
    private double red_package_min_amount;
    private double balance;
    /**
     * Account balance from getBanlance. isCorrectInto subtracts it from the card amount when the
     * view's balance toggle is on.
     */
    private double available_amount;
    private double deduct_amount;
    private double start_amount;
    private boolean is_accepting_red_package;
    private String unavailable_text;
    boolean isChecked;
    private String redPackgeMoney;
    /**
     * Count of coupons usable at the current amount. useCouponNum recomputes it and also uses it
     * as the insertion index that keeps usable coupons at the front.
     */
    private int useNum;
    /**
     * Number of open data loads. The first loading dialog is dismissed only when this drops to
     * zero or below.
     */
    private int showLoadingNum = 0;
    /**
     * Ensures the base rate is sent to the view only on the first product load.
     */
    private boolean onlyFirst = true;

    @Override
    @Background
    public void getProduct(String id, String partner) {
        // Adds one to the loading counter. This method never closes it; getBanksCardList and
        // getHengFengBalance call closeDialog in their finally blocks.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("partner", partner);
        this.id = id;
        this.partner = partner;
        // When the request fails or returns null, no field is updated and productBean stays null.
        HoarderProductApiBean productApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getHoarderProduct(id);
        if (productApiBean != null && productApiBean.success) {
            // The tracking record is built here, so sensorMsg, goBuy and isCorrectInto depend on a
            // successful load.
            productBuyResultBean = new ProductBuyResultBean();
            productBuyResultBean.product_id = id;
            productBuyResultBean.annual_rate = productApiBean.data.annual_rate;
            productBuyResultBean.period = productApiBean.data.period.value;
            productBean = productApiBean.data;
            annual_rate = productApiBean.data.annual_rate;
            setProductTitle(productApiBean);
            // Shows the base rate with no coupon bonus, but only on the first successful load.
            calExpectedReturn(productApiBean.data.annual_rate);
            // The hint shows min_amount concatenated with an empty string, so a double such as
            // 100.0 appears with its decimal part.
            getView().setPurchaseAmountHint(String.format(GHHelper.getInstance().getString(R.string.product_money_limit), productApiBean.data.min_amount + ""));
            channel = productApiBean.data.channel;
            getView().initChannel(channel, productApiBean.data.business_code);
            getView().setHelpData(productApiBean.data.help_url);
            getView().setAgreement(productApiBean.data.service_agreement_name, productApiBean.data.service_agreement_url);
        }
    }

    /**
     * Builds the period label from the value and unit. The unit is matched against two literal
     * unit strings, mapped to the day and month resources. Any other unit leaves timeText empty,
     * so only the time-limit label is shown.
     */
    private void setProductTitle(HoarderProductApiBean productApiBean) {
        String timeText = "";
        switch (productApiBean.data.period.unit) {
            case "天":
                timeText = productApiBean.data.period.value + GHHelper.getInstance().getString(R.string.day);
                break;
            case "月":
                timeText = productApiBean.data.period.value + GHHelper.getInstance().getString(R.string.each_month);
                break;
        }


        getView().setProductTitle(productApiBean.data.title, GHHelper.getInstance().getString(R.string.time_limit) + timeText);
    }

    /**
     * Sends the base rate with a zero extra rate once. Later rate updates come from
     * setCouponDefault.
     */
    private void calExpectedReturn(double annual_rate) {

        if (onlyFirst) {
            getView().setProductData(annual_rate, 0);
            onlyFirst = false;
        }

    }

    @Override
    @Background
    public void getBanksCardList(String partner, String id) {
        bankInfos = new ArrayList<>();
        FundPurchaseItemBean fundPurchaseItemBean;
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("partner", partner);
            map.put("product_id", id);
            bankCardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankCardList(map);
            if (bankCardApiBean != null && bankCardApiBean.success) {
                // With no data or an empty supported list, the view is told to show its no-card
                // default state instead.
                if (bankCardApiBean.data!=null&&bankCardApiBean.data.list_supported.size() > 0) {
                    getView().isShowBankDefault(false);
                    int i = 0;
                    int defaultIndex = 0;
                    // defaultIndex keeps the last card flagged as default. For example, flags
                    // false, true, true give index 2, and no flags leave index 0.
                    for (BankCardBean bankCardBean : bankCardApiBean.data.list_supported) {
                        fundPurchaseItemBean = new FundPurchaseItemBean();
                        fundPurchaseItemBean.bankIcon = bankCardBean.bank.icon_url.hdpi;
                        fundPurchaseItemBean.bankName = GHStringUtils.getBankAndNum(bankCardBean.bank.name, bankCardBean.card_number);
                        fundPurchaseItemBean.singleAmount = bankCardBean.order_limit;
                        fundPurchaseItemBean.dayAmount = bankCardBean.amount_limit;
                        fundPurchaseItemBean.uid = bankCardBean.card_number;
                        fundPurchaseItemBean.bankId = bankCardBean.uid;
                        fundPurchaseItemBean.isDefault = bankCardBean.is_default;
                        fundPurchaseItemBean.is_checked = "is_bank_checked";
                        fundPurchaseItemBean.isPayAssisant = true;
                        bankInfos.add(fundPurchaseItemBean);
                        if (bankCardBean.is_default) {
                            defaultIndex = i;
                        }
                        i++;
                    }
                    // The view keeps only the first card it is given, so it gets the default card
                    // (the first card when none is flagged) once, after the loop.
                    getView().setBankInfo(bankInfos.get(defaultIndex));
                } else {
                    getView().isShowBankDefault(true);
                }
            }

        } catch (Exception e) {
            // Exceptions are caught and dropped, so the finally block still runs.
            e.toString();
        } finally {
            // Balances the counter raised by getProduct. The keypad is shown whether or not cards
            // loaded.
            closeDialog();
            getView().showKeySet();
        }
    }

    @Override
    public ArrayList<FundPurchaseItemBean> getBankList() {
        return bankInfos;
    }

    @Override
    @Background
    public void getOrderCoupon(String id, String partner) {
        Map<String, String> map = new HashMap<>();
        map.put("vendor", partner);
        // No loading dialog is used for this request. On failure or null, the previous coupon list
        // and red packet fields are kept.
        NewOrderCouponApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getNewOrderCouponBean(id, map);
        if (bean != null && bean.success) {
            // The list is replaced on success, even when the response carries no coupons, which
            // leaves it empty rather than null.
            myCouponBeanAppList = new ArrayList<>();
            if (bean.data != null) {
                if (bean.data.coupons != null && bean.data.coupons.size() > 0) {
                    for (MyCouponBean myCouponBean : bean.data.coupons) {
                        MyCouponBeanApp myCouponBeanApp = new MyCouponBeanApp();
                        myCouponBeanApp.setMyCouponBean(myCouponBean);
                        myCouponBeanAppList.add(myCouponBeanApp);
                    }
                }
                // These values drive every later red packet calculation. Example: start_amount 100
                // and deduct_amount 1 mean one unit of red packet per 100 invested.
                balance = bean.data.balance;
                deduct_amount = bean.data.deduct_amount;
                is_accepting_red_package = bean.data.is_accepting_red_package;
                start_amount = bean.data.start_amount;
                red_package_min_amount = bean.data.red_package_min_amount;
                unavailable_text = bean.data.unavailable_text;
                // Three outcomes: red packets accepted with a positive balance shows the formatted
                // terms and enables the row; accepted with no balance shows a fixed text; not
                // accepted shows unavailable_text.
                if (is_accepting_red_package) {//可用红包
                    if (balance > 0) {
                        String redContent = String.format(GHHelper.getInstance().getString(R.string.red_content), balance + "", start_amount + "", String.valueOf(deduct_amount));
                        getView().setRed(redContent, true);
                    } else {
                        getView().setRed("暂无可用红包", false);
                    }
                } else {
                    getView().setRed(unavailable_text, false);
                }
                // The coupon row is clickable only when at least one coupon was returned, and its
                // text shows the count.
                if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                    getView().setCouponClickableRed(true);
                    getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), myCouponBeanAppList.size() + ""));
                } else {
                    getView().setCouponClickableRed(false);
                    getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                }

                Double aDouble = 0.00;
                if (StringUtils.isNotEmpty(getView().getPurchaseAmount())) {
                    aDouble = Double.valueOf(Double.parseDouble(getView().getPurchaseAmount()));
                }
            } else {
                // A successful response without data disables both the coupon and red packet rows.
                getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                getView().setCouponClickableRed(false);
                getView().setRed(GHHelper.getInstance().getString(R.string.no_red), false);
            }
        }

    }

    @Override
    public void setBank(String bankcardId, double bankOrderLimit) {
        this.bankcardId = bankcardId;
        this.bankOrderLimit = bankOrderLimit;

    }

    @Override
    public void setCouponDefault(MyCouponBeanApp chooseCouponBeanApp) {
        this.chooseCouponBeanApp = chooseCouponBeanApp;
        if (this.chooseCouponBeanApp != null) {
            getView().setCertificate(this.chooseCouponBeanApp.kind.display_text);
            getView().setProductData(annual_rate, this.chooseCouponBeanApp.kind.regulation.benefit.extra_rate);
        } else {
            getView().setProductData(annual_rate, 0);
            if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), myCouponBeanAppList.size() + ""));
            } else {
                getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
            }
        }
        changeExpectedReturn();
    }

    @Background
    @Override
    public void goBuy(boolean isAuto) {
        String trim = getView().getPurchaseAmount();
        // An empty amount makes this a no-op. Non-numeric text would throw from
        // Double.parseDouble.
        if (StringUtils.isNotEmpty(trim)) {
            Double inputMoney = Double.parseDouble(trim);
            // isCorrectInto shows its own toasts and may rewrite the amount field, so a false
            // result simply ends here.
            if (isCorrectInto(true, trim)) {//金额是否合法
                // When is_open_risk is false, the empty branch skips the risk check and falls
                // through to the coupon step.
                if (!productBean.is_open_risk) {//判断是否已开通风险测评

                } else {
                    double riskAbility = 0.00;
                    // Finds the limit for the user's rating level; the last matching entry wins.
                    // riskAbility stays 0 when nothing matches, and that skips the risk block.
                    for (RiskInfoBean riskInfoBeanProduct : productBean.risk_info.risk_limits) {
                        if (riskInfoBeanProduct.rating_level == productBean.risk_info.rating_level) {
                            riskAbility = riskInfoBeanProduct.limit_amount;
                        }
                    }
                    // Example: a matched limit of 50000 with risk_max_amount 30000 and input 40000
                    // shows the risk dialog and returns without ordering.
                    if (riskAbility > 0 && inputMoney > productBean.risk_info.risk_max_amount) {
                        productBuyResultBean.msg = "风险提示弹窗";
                        SensorsUtils.trackProductBuyResult(productBuyResultBean);
                        String contextStr = String.format(GHHelper.getInstance().getString(R.string.yixin_risk_content), GHStringUtils.riskAbility(productBean.risk_info.rating_level), (int) riskAbility, (int) productBean.risk_info.risk_buy_amount, (int) productBean.risk_info.risk_max_amount);
                        RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), GHHelper.getInstance().getString(R.string.re_evaluation),
                                GHHelper.getInstance().getString(R.string.risk_prompt), contextStr, "html", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                                    @Override
                                    public void cancle() {
                                        // When the user cancels, a positive max amount is pushed
                                        // to the view as the limit with a toast. Otherwise the
                                        // entered data is cleared.
                                        if (productBean.risk_info.risk_max_amount > 0) {
                                            String contextStr = String.format(GHHelper.getInstance().getString(R.string.yi_xin_risk_toast), String.valueOf((int) productBean.risk_info.risk_max_amount));
                                            getView().setLimitAmount(String.valueOf((int) productBean.risk_info.risk_max_amount));
                                            GHToast.show(contextStr);
                                        } else {
                                            getView().clearData();
                                        }

                                    }

                                    @Override
                                    public void comfirm() {
                                        // Re-evaluation opens the risk questionnaire page under
                                        // the configured base URL.
                                        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/savings/risk");
                                    }
                                }).show(getFManager(), "");
                        return;
                    }

                }
                // Prompts only when it has not been shown before, no coupon is chosen, coupons
                // exist, and isLessThanQDForMoney says one could apply to this amount.
                if (!isShowPrompt && chooseCouponBeanApp == null && myCouponBeanAppList != null && myCouponBeanAppList.size() > 0 && isLessThanQDForMoney(inputMoney)) {
                    isShowPrompt = true;
                    String ok;
                    String pay_cancle;
                    // The callback is built only on the first prompt and captures that call's
                    // isAuto.
                    if (confirmCancelDialogFragment == null) {
                        ok = GHHelper.getInstance().getString(R.string.pay_confirm);
                        pay_cancle = GHHelper.getInstance().getString(R.string.pay_cancle);
                        confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(pay_cancle, ok, GHHelper.getInstance().getString(R.string.pay_content), new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                            @Override
                            public void cancle() {
                                // Cancelling only records the event; no order is placed and the
                                // user stays to pick a coupon.
                                productBuyResultBean.msg = "可用礼券未选择-返回选择";
                                SensorsUtils.trackProductBuyResult(productBuyResultBean);
                            }

                            @Override
                            public void comfirm() {
                                // Confirming shows the order loading dialog unless this was an
                                // automatic buy, then asks the view to continue without a coupon.
                                if (!isAuto) {
                                    showDialog1();
                                }
                                getView().goBuyNoCoupon();
                            }
                        });
                    }
                    confirmCancelDialogFragment.show(getFManager(), "");

                } else {
                    // No prompt was needed, so the order is submitted directly.
                    if (!isAuto) {
                        showDialog1();
                    }
                    getBuyLimit();
                }

            }
        }
    }

    @Background
    private void getBuyLimit() {
        confirmOrder();
    }

    @Background
    @Override
    public void goBuyNoCoupon() {
        getBuyLimit();
    }


    /**
     * 是否超过最高额
     */
    @Override
    public boolean checkInputMoneyIegal() {
        String trim = getView().getPurchaseAmount();
        if (StringUtils.isNotEmpty(trim)) {
            Double inputMoney = Double.parseDouble(trim);
            if (inputMoney > 0 && inputMoney > productBean.max_amount) {
                String toastMsg = String.format(GHHelper.getInstance().getString(R.string.is_not_high_limit), productBean.max_amount + "");
                GHToast.show(toastMsg);
                getView().setPurchaseAmount(GHStringUtils.DecimalNumberParse(productBean.max_amount + "", 0));
                return false;
            }
        }
        return true;
    }

    @Override
    public double getRedPackets() {
        String trim = getView().getPurchaseAmount();
        if (StringUtils.isNotEmpty(trim) && is_accepting_red_package) {
            Double inputMoney = Double.parseDouble(trim);
            if (inputMoney >= red_package_min_amount && balance > 0) {
                getView().setRedClickable(true);
                // The int cast truncates, so partial steps count as zero. A start_amount of 0
                // makes the quotient infinite, which the cast turns into Integer.MAX_VALUE, so the
                // balance is used.
                int i = (int) (inputMoney / start_amount * deduct_amount);
                if (i <= balance) {//可用红包i,用户余额balance
                    if (getView().getIsUseRed()) {
                        redPackgeMoney = i + "";
                        getView().setRed(String.format(GHHelper.getInstance().getString(R.string.can_red_money), i + ""), true);
                        return i;
                    }
                } else {
                    if (getView().getIsUseRed()) {
                        redPackgeMoney = balance + "";
                        getView().setRed(String.format(GHHelper.getInstance().getString(R.string.can_red_money), balance + ""), true);
                        return balance;
                    }
                }
            } else {
                getView().setRedClickable(false);
            }
        } else {
            getView().setRedClickable(false);
        }
        // Reached whenever no amount was returned above. It restores the general terms text when
        // red packets are available.
        if (is_accepting_red_package && balance > 0) {
            String redContent = String.format(GHHelper.getInstance().getString(R.string.red_content), balance + "", start_amount + "", String.valueOf(deduct_amount));
            getView().setRed(redContent, true);
        }
        return 0;
    }

    @Override
    public void changeBuyButton() {
        // Computed first because its value is subtracted below, and because the call refreshes the
        // red packet row.
        double redPackage = getRedPackets();
        String trim = getView().getPurchaseAmount();
        if (StringUtils.isNotEmpty(trim)) {
            Double inputMoney = Double.parseDouble(trim);
            // Zero or negative amounts leave the button untouched.
            if (inputMoney > 0) {
                if (inputMoney >= productBean.min_amount) {
                    getView().changGoBuyClickable(true);
                    realMoney = trim;
                    // The product deduction applies from threshold upward. The red packet and then
                    // a coupon deduction are each taken off whatever realMoney holds at that point.
                    // Example: input 1000 with no red packet and a coupon deducting 20 above 500
                    // gives "980.0".
                    if (productBean.deduction != null && inputMoney >= productBean.deduction.threshold) {//满减
                        realMoney = Double.parseDouble(realMoney) - productBean.deduction.amount + "";
                    }
                    if (getView().getIsUseRed()) {
                        realMoney = Double.parseDouble(realMoney) - redPackage + "";
                    }
                    if (chooseCouponBeanApp != null && inputMoney >= chooseCouponBeanApp.kind.regulation.usage_requirement_dict.fulfill_amount) {//使用优惠券
                        if (chooseCouponBeanApp.kind.regulation.benefit.deduct_amount > 0) {//满减
                            realMoney = Double.parseDouble(realMoney) - chooseCouponBeanApp.kind.regulation.benefit.deduct_amount + "";
                        }
                    }
                    getView().setGoNextText(String.format(GHHelper.getInstance().getString(R.string.pay_real_money), realMoney), realMoney);

                } else {
                    // Below the minimum, the plain button label is shown with an empty amount.
                    // Clickability and realMoney are left as they were.
                    getView().setGoNextText(GHHelper.getInstance().getString(R.string.immediate_loan), "");
                }
            }
        } else {
            // An empty field makes the view clear its entered data.
            getView().clearData();
        }
    }

    @Override
    public void getSelectCoupon() {
        if (chooseCouponBeanApp != null) {
            String trim = getView().getPurchaseAmount();
            if (StringUtils.isNotEmpty(trim)) {
                Double inputMoney = Double.parseDouble(trim);
                if (!(inputMoney >= chooseCouponBeanApp.kind.regulation.usage_requirement_dict.fulfill_amount)) {
                    chooseCouponBeanApp = null;
                    getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), myCouponBeanAppList.size() + ""));
                }
            } else {
                if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                    getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), myCouponBeanAppList.size() + ""));
                } else {
                    getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                }
                chooseCouponBeanApp = null;
            }
        }

    }

    @Override
    public void redPacketsCheckedChanged() {
        changeBuyButton();
        getRedPackets();
    }

    /**
     * Builds the record passed to the security-code dialog from the order response and the current
     * screen state.
     */
    private HoardPaySuccessBean getBean(PayOrderBean bean) {
        HoardPaySuccessBean hoardPaySuccessBean = new HoardPaySuccessBean();
        hoardPaySuccessBean.bankcardId = bankcardId;
        if (chooseCouponBeanApp != null) {
            // Only kinds "RS" (rate bonus, stores extra_rate) and "QD" (deduction, stores
            // deduct_amount) set a type. Other kinds leave the type and amount unset.
            switch (chooseCouponBeanApp.kind.name) {
                case "RS":
                    hoardPaySuccessBean.coupon_type = "加息";
                    hoardPaySuccessBean.coupon_amount = chooseCouponBeanApp.kind.regulation.benefit.extra_rate + "";
                    break;
                case "QD":
                    hoardPaySuccessBean.coupon_type = "满减";
                    hoardPaySuccessBean.coupon_amount = chooseCouponBeanApp.kind.regulation.benefit.deduct_amount + "";
                    break;
            }
        }
        hoardPaySuccessBean.is_banlance = getView().getIsBanlance();
        hoardPaySuccessBean.money = getView().getPurchaseAmount();
        hoardPaySuccessBean.yearReturn = bean.data.profit_annual_rate + "";
        hoardPaySuccessBean.period = productBean.period.value;
        hoardPaySuccessBean.product_id = id;
        if (bean != null) {
            if (StringUtils.isNotEmpty(bean.data.related_deal_id)) {//理财的转投的id
                hoardPaySuccessBean.related_deal_id = bean.data.related_deal_id;
            } else {
                hoardPaySuccessBean.related_deal_id = null;
            }
            // The order id falls back to the response uid when order_id is empty.
            if (StringUtils.isNotEmpty(bean.data.order_id)) {
                hoardPaySuccessBean.orderId = bean.data.order_id;
            } else {
                hoardPaySuccessBean.orderId = bean.data.uid;
            }
        }

        // realMoney is whatever changeBuyButton last computed.
        hoardPaySuccessBean.payMoney = realMoney;
        hoardPaySuccessBean.partner = partner;
        if ("yixin".equals(channel)) {
            if (StringUtils.isNotEmpty(code)) {
                hoardPaySuccessBean.code = code;
            }
        }
        if (chooseCouponBeanApp != null && StringUtils.isNotEmpty(chooseCouponBeanApp.coupon_id)) {
            hoardPaySuccessBean.coupon_id = chooseCouponBeanApp.coupon_id;
        }
        // getRedPackets is called again here, recomputing from the current field and refreshing
        // the red packet row.
        if (getView().getIsUseRed() && getRedPackets() > 0) {
            hoardPaySuccessBean.display_redpacket_amount = getRedPackets() + "";
        }
        return hoardPaySuccessBean;
    }

    @Background
    @Override
    public void confirmOrder() {
        String trim = getView().getPurchaseAmount();
        if (StringUtils.isNotEmpty(trim)) {
            Map map = new HashMap<>();
            if ("yixin".equals(channel)) {
                if (StringUtils.isNotEmpty(code)) {
                    map.put("code", code);
                }
            }
            // The map is untyped because this value is a boolean while the others are strings.
            map.put("is_balance_used", getView().getIsBanlance());
            map.put("bankcard_id", bankcardId);
            map.put("amount", trim);
            map.put("product_id", id);
            if (chooseCouponBeanApp != null && StringUtils.isNotEmpty(chooseCouponBeanApp.coupon_id)) {
                map.put("coupon_id", chooseCouponBeanApp.coupon_id);
            }
            // Falls back to the typed amount when changeBuyButton has not produced realMoney.
            if (StringUtils.isNotEmpty(realMoney)) {
                map.put("pay_amount", realMoney);
            } else {
                map.put("pay_amount", trim);
            }
            if (getView().getIsUseRed()) {
                // Sent as a double string such as "25.0".
                map.put("redpacket_amount", getRedPackets() + "");
            }
            map.put("vendor", partner);
            PayOrderBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().createOrder(map);
            // Only a successful response closes the order loading dialog and opens the
            // security-code dialog. Otherwise the dialog stays until errorHttp closes it.
            if (bean != null && bean.success) {
                closeDialog1();
                showBuyDialog(getBean(bean));
            }
        }
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void changeExpectedReturn() {
        String trim = getView().getPurchaseAmount();
        if (StringUtils.isNotEmpty(trim)) {
            Double inputMoney = Double.parseDouble(trim);
            if (inputMoney > 0) {
                double expectedReturnd = calculation();
                if (chooseCouponBeanApp != null && inputMoney >= chooseCouponBeanApp.kind.regulation.usage_requirement_dict.fulfill_amount) {//加息券
                    //加息
                    if (chooseCouponBeanApp.kind.regulation.benefit.extra_rate > 0) {
                        expectedReturnd = expectedReturnd + calculationExpected(chooseCouponBeanApp.kind.regulation.benefit.extra_rate);
                    }
                }
                String expectedReturnStr = GHStringUtils.getDoubleToString1(expectedReturnd);
                getView().setExpectedReturn(GHHelper.getString(R.string.money_unit) + expectedReturnStr);
                return;
            }
        }
        // An empty, zero or negative amount shows a return of 0.
        getView().setExpectedReturn(GHHelper.getString(R.string.money_unit) + "0");
    }

    @Override
    public void selectCoupon() {
        if (myCouponBeanAppList != null) {
            ArrayList<MyCouponBeanApp> myCouponBeanApps = useCouponNum();
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupons", myCouponBeanApps);
            getView().intent2Activity(ChooseCouponActivity.class, bundle, 0);
        }

    }

    @Background
    @Override
    public void getHengFengBalance() {
        try {
            HengFengAccountHeaderApiBean hengFengAccountHeaderApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineBalance();
            if (hengFengAccountHeaderApiBean != null && hengFengAccountHeaderApiBean.data != null) {
                getView().setAvailAmount(hengFengAccountHeaderApiBean.data.balance_investable);
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    public void clearError() {
        HengfengDialogfragment.clearErrorData();
    }

    /**
     * Sorts coupons into usable and unusable groups for the chooser and sets header rows. It also
     * changes flags on the shared coupon objects.
     */
    private ArrayList<MyCouponBeanApp> useCouponNum() {
        if (myCouponBeanAppList != null) {
            ArrayList<MyCouponBeanApp> myCouponBeanApps = new ArrayList<>();
            useNum = 0;
            if (StringUtils.isNotEmpty(getView().getPurchaseAmount())) {
                Double aDouble = Double.parseDouble(getView().getPurchaseAmount());
                for (MyCouponBeanApp myCouponBeanApp : myCouponBeanAppList) {
                    myCouponBeanApp.isShowTitle = false;
                    myCouponBeanApp.showTitleContent = "";
                    // A usable coupon is inserted at index useNum, so usable ones stay in their
                    // original order at the front, and unusable ones go to the end. Example:
                    // fulfill amounts A 100, B 5000, C 500 with input 1000 give [A, C, B] and
                    // useNum 2.
                    if (aDouble >= myCouponBeanApp.kind.regulation.usage_requirement_dict.fulfill_amount) {//可用
                        myCouponBeanApp.canUsed = true;
                        myCouponBeanApps.add(useNum, myCouponBeanApp);
                        useNum++;
                    } else {//不可用
                        myCouponBeanApp.canUsed = false;
                        myCouponBeanApps.add(myCouponBeanApp);
                    }
                    // Marks the coupon matching the chosen coupon_id so the chooser can highlight
                    // it.
                    if (chooseCouponBeanApp != null && chooseCouponBeanApp.coupon_id.equals(myCouponBeanApp.coupon_id)) {
                        myCouponBeanApp.isUsed = true;
                    } else {
                        myCouponBeanApp.isUsed = false;
                    }
                }
            } else {
                // With no amount, the selection is cleared and every coupon is marked unusable.
                // The first entry then gets the not-usable header.
                chooseCouponBeanApp = null;
                for (MyCouponBeanApp myCouponBeanApp : myCouponBeanAppList) {
                    myCouponBeanApp.isShowTitle = false;
                    myCouponBeanApp.showTitleContent = "";
                    myCouponBeanApp.canUsed = false;
                    myCouponBeanApp.isUsed = false;
                    myCouponBeanApps.add(myCouponBeanApp);
                }
            }
            if (myCouponBeanApps != null && myCouponBeanApps.size() > 0) {
                if (useNum <= myCouponBeanApps.size()) {
                    // With usable coupons, the first row carries the usable-count header. The
                    // first unusable row, at index useNum, carries the unusable-count header; in
                    // the example, B shows 1.
                    if (useNum > 0) {
                        myCouponBeanApps.get(0).isShowTitle = true;
                        myCouponBeanApps.get(0).showTitleContent = String.format(GHHelper.getInstance().getString(R.string.use_coupon_num), useNum + "");
                        if (useNum < myCouponBeanApps.size()) {
                            myCouponBeanApps.get(useNum).isShowTitle = true;
                            myCouponBeanApps.get(useNum).showTitleContent = String.format(GHHelper.getInstance().getString(R.string.no_use_coupon_num), (myCouponBeanApps.size() - useNum) + "");
                        }
                    } else {
                        // With no usable coupon, only the first row gets a header, from the
                        // no_limit_coupon resource.
                        myCouponBeanApps.get(0).isShowTitle = true;
                        myCouponBeanApps.get(0).showTitleContent = String.format(GHHelper.getInstance().getString(R.string.no_limit_coupon));
                    }
                }
            }
            return myCouponBeanApps;
        }
        return null;
    }

    /**
     * 是否有非满减券，或有满减券的使用门槛低于输入金额
     */
    private boolean isLessThanQDForMoney(double inputMoeny) {
        boolean isLess = false;
        if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
            for (MyCouponBeanApp myCouponBeanApp : myCouponBeanAppList) {
                if (!"QD".equals(myCouponBeanApp.kind.name) || inputMoeny > myCouponBeanApp.kind.regulation.usage_requirement_dict.fulfill_amount) {
                    isLess = true;
                    break;
                }
            }
        }
        return isLess;
    }

    /**
     * Uses the same formula as calculation, but returns the text produced by
     * GHStringUtils.DecimalNumberParse with arguments 2 and 4. isCorrectInto uses it after
     * snapping the amount to the step.
     */
    private String calculationExpectedReturn() {
        int productYesr = productBean.period.value;
        if ("month".equals(productBean.period.unit)) {//月
            productYesr = productBean.period.value * 30;
        }
        return GHStringUtils.DecimalNumberParse(productBean.annual_rate * productYesr * Double.parseDouble(getView().getPurchaseAmount())
                / 365 / 100 + "", 2, 4);
    }

    /**
     * Treats annual_rate as a percent over a 365-day year, counting a month as 30 days when the
     * unit equals "month".
     */
    private double calculation() {
        int productYesr = productBean.period.value;
        if ("month".equals(productBean.period.unit)) {//月
            productYesr = productBean.period.value * 30;
        }
        return productBean.annual_rate * productYesr * Double.parseDouble(getView().getPurchaseAmount())
                / 365 / 100;
    }

    /**
     * Same period handling, applied to a given rate, such as a coupon's extra_rate.
     */
    private double calculationExpected(double expectedRate) {
        int productYesr = productBean.period.value;
        if ("month".equals(productBean.period.unit)) {//月
            productYesr = productBean.period.value * 30;
        }
        return expectedRate * productYesr * Double.parseDouble(getView().getPurchaseAmount())
                / 365 / 100;
    }

    /**
     * Synchronized with closeDialog because both update the shared counter from background calls.
     */
    private synchronized void showDialog() {
        L.i("showDialog");
        showLoadingNum++;
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        if (showLoadingNum >= 1) {
            loadingDialogFragment.show(getFManager(), "");
        }
    }

    /**
     * Not counted, so repeated calls reuse and reshow the one instance.
     */
    private void showDialog1() {
        if (loadingDialogFragment1 == null) {
            loadingDialogFragment1 = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment1.show(getFManager(), "");
    }

    private void closeDialog1() {
        if (loadingDialogFragment1 != null) {
            loadingDialogFragment1.dismiss();
        }
    }

    /**
     * The dismiss call sits in a try so that a failing dismiss only prints its stack trace.
     */
    private synchronized void closeDialog() {
        L.i("closeDialog");
        showLoadingNum--;
        if (showLoadingNum <= 0) {
            if (loadingDialogFragment != null) {
                try {
                    loadingDialogFragment.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @return 返回是否正确
     */
    private boolean isCorrectInto(boolean isShowToast, String money) {
        if (StringUtils.isEmpty(money)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_amount));
            productBuyResultBean.msg = "请修改出借金额后重试";
            SensorsUtils.trackProductBuyResult(productBuyResultBean);
            return false;
        }
        Double inputMoney = Double.parseDouble(money);

        // Rounds down to the step, rewrites the field and recomputes the return, then still fails.
        // Example: step 100 and input 1050 set the field to "1000.0".
        if (productBean.step != 0) {
            if (inputMoney % productBean.step != 0) {
                Double vieInputMoney = inputMoney - inputMoney % productBean.step;
                getView().setPurchaseAmount(vieInputMoney + "");
                String expectedReturn = calculationExpectedReturn();
                getView().setExpectedReturn(GHHelper.getString(R.string.money_unit) + expectedReturn);
                String str = String.format(GHHelper.getInstance().getString(R.string.is_not_integer_multiples_str), productBean.step + "");
                GHToast.show(str);
                productBuyResultBean.msg = "请修改出借金额后重试";
                SensorsUtils.trackProductBuyResult(productBuyResultBean);
                return false;
            }
        }

        // A missing card is only recorded; no toast is shown.
        if (StringUtils.isEmpty(bankcardId)) {
            productBuyResultBean.msg = "请选择付款银行卡";
            SensorsUtils.trackProductBuyResult(productBuyResultBean);
            return false;
        }
        // Example: input 20000 with balance in use and available_amount 5000 leaves 15000 for the
        // card, which fails against a 10000 order limit.
        double bankInputMoney = inputMoney;
        if (getView().getIsBanlance()) {//使用余额
            bankInputMoney = inputMoney - available_amount;
        }

        if (inputMoney > productBean.max_amount) {
            String toastMsg = String.format(GHHelper.getInstance().getString(R.string.is_not_high_limit), productBean.max_amount + "");
            GHToast.show(toastMsg);
            productBuyResultBean.msg = "请修改出借金额后重试";
            SensorsUtils.trackProductBuyResult(productBuyResultBean);
            return false;
        }
        if (inputMoney < productBean.min_amount) {
            String toastMsg = String.format(GHHelper.getInstance().getString(R.string.is_not_low_limit), productBean.min_amount + "");
            GHToast.show(toastMsg);
            productBuyResultBean.msg = "请修改出借金额后重试";
            SensorsUtils.trackProductBuyResult(productBuyResultBean);
            return false;
        }
        if (bankInputMoney > bankOrderLimit) {
            String toastMsg = String.format(GHHelper.getInstance().getString(R.string.more_bank_limit), bankOrderLimit + "");
            GHToast.show(toastMsg);
            productBuyResultBean.msg = "超过最高存入金额，请绑定其他银行卡重试";
            SensorsUtils.trackProductBuyResult(productBuyResultBean);
            return false;
        }
        return true;
    }

    /**
     * Creates a new security-code dialog for each order and passes the success bean under the
     * "hoaedbean" key. It does nothing when the amount field is empty.
     */
    private void showBuyDialog(HoardPaySuccessBean hoardPaySuccessBean) {
        if (StringUtils.isNotEmpty(getView().getPurchaseAmount())) {
            securityCodeDialogFragment = SecurityCodeDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("hoaedbean", hoardPaySuccessBean);
            securityCodeDialogFragment.setArguments(bundle);
            securityCodeDialogFragment.show(getFManager(), "");
        }
    }

    private void showBuyHengfengDialog() {
        HengfengDialogfragment hengfengDialogfragment = HengfengDialogfragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hoaedbean", getBean(null));
        bundle.putString("type", "buy");
        hengfengDialogfragment.setArguments(bundle);
        hengfengDialogfragment.show(getFManager(), "");
    }

    @Background
    @Override
    public void gfBindBankCard() {
        HashMap<String, String> map = new HashMap<>();
        GHHttpHepler.getInstance().getHttpIServiceForLogin().gfBindBankCard(map);
    }

    @Background
    @Override
    public void getBanlance() {
        BanlanceApiBean banlanceApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBanlance();
        if (banlanceApiBean != null) {
            getView().setBanlance(banlanceApiBean.data.available_amount);
            available_amount = banlanceApiBean.data.available_amount;
            getView().setIconUrl(banlanceApiBean.data.entrance);
            if (banlanceApiBean.data != null && banlanceApiBean.data.transit_amount > 0) {
                getView().setTransitAmount(banlanceApiBean.data.transit_amount);
            }
        }

    }


    @Override
    public void loadDialog() {
        showDialog1();
    }

    @Override
    public void changeRedUse() {
        String trim = getView().getPurchaseAmount();
        if (StringUtils.isNotEmpty(trim)) {
            Double inputMoney = Double.valueOf(Double.parseDouble(trim));
            if (inputMoney >= red_package_min_amount && balance > 0) {
                getView().setRedChecked(true);
            } else {
                getView().setRedChecked(false);
            }
        }
    }

    @Override
    public void clickRedLayout() {
        String trim = getView().getPurchaseAmount();
        if (StringUtils.isNotEmpty(trim)) {
            Double inputMoney = Double.valueOf(Double.parseDouble(trim));
            if (is_accepting_red_package) {//可用红包
                if (inputMoney < red_package_min_amount && balance > 0) {
                    GHToast.show("单笔金额" + red_package_min_amount + "元以上，可使用红包");
                }
            }
        } else {
            GHToast.show("请输入出借金额");
        }
    }

    @Override
    public void sensorMsg(String msg) {
        productBuyResultBean.msg = msg;
        SensorsUtils.trackProductBuyResult(productBuyResultBean);
    }

    @Override
    public void errorHttp(GHError ghError) {
        closeDialog1();
        PayOrderFailure payOrderFailure;
        try {
            payOrderFailure = (PayOrderFailure) ghError.getBodyAs(PayOrderFailure.class);
        } catch (RuntimeException e) {
            L.i(e.getMessage());
            return;
        }
        // Special errno handling applies only to the one channel value checked above. Other
        // channels and errnos go straight to the base handler.
        if (payOrderFailure != null && !payOrderFailure.success && "yixin".equals(channel)) {
            switch (payOrderFailure.errno) {
                case 11001:
                    // Stores the code so the next confirmOrder sends it, then opens the returned
                    // URL for verification.
                    this.code = payOrderFailure.data.code;
                    Bundle bundle = new Bundle();
                    bundle.putString(WebForParameterActivity.URL, payOrderFailure.data.url);
                    GHHelper.intentTo(WebForParameterActivity.class, bundle);
                    break;
                case 11002:
                    GHToast.show(GHHelper.getInstance().getString(R.string.pay_password_verfiy));
                    productBuyResultBean.msg = GHHelper.getInstance().getString(R.string.pay_password_verfiy);
                    SensorsUtils.trackProductBuyResult(productBuyResultBean);
                    break;
                case 12001:
                    // Opens the URL returned in the error data in the web screen.
                    GHGoActivityUtils.goWebActivity(payOrderFailure.data.url, "");
                    break;
            }
        }
        // Runs for every error whose body was parsed, after any channel handling.
        super.errorHttp(ghError);
    }


}
