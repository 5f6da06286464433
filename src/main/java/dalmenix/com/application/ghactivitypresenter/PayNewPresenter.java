/*
 * Presenter for a purchase screen. It holds one product being bought and keeps the view's bank
 * card, coupon, red balance, expected return and pay button in step with the typed amount and two
 * network lookups. initProduct must run first, because every other method reads productBeanApp.
 * getBanksCardList and getOrderCoupon are marked @Background, fill bankCardList,
 * myCouponBeanAppList and the red fields, and share a counted loading dialog. changeExpectedReturn
 * re-derives money, realMoney, pocketDeductionAmount and the coupon choice on each amount change.
 * selectBank and goBuy pass productBeanApp on only after isCorrectInto accepts the amount.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.AddBankCardActivity;
import dalmenix.com.application.ghactivity.ChooseCouponActivity;
import dalmenix.com.application.ghactivity.PayMethodActivity;
import dalmenix.com.application.ghactivityipresenter.PayNewIPresenter;
import dalmenix.com.application.ghactivityiview.PayNewIView;
import dalmenix.com.application.ghapibean.BankCardBean;
import dalmenix.com.application.ghapibean.BanksForUserBean;
import dalmenix.com.application.ghapibean.MyCouponBean;
import dalmenix.com.application.ghapibean.OrderCouponBean;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.MyCouponBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghfragment.SecurityCodeDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class PayNewPresenter extends GHPresenter<PayNewIView> implements PayNewIPresenter {

    /**
     * Counts open loading requests. The dialog is shown when the count goes from 0 to 1 and
     * dismissed when it returns to 0, so two overlapping requests share one dialog.
     */
    private int showLoadingNum = 0;
    private boolean is_accepting_bonus;
    /**
     * Filled only by a successful getOrderCoupon and 0 before that. With firewood_rate still 0,
     * changeExpectedReturn leaves the subsidy text empty; with is_accepting_bonus false, it skips
     * the red block.
     */
    private double deduct_amount, balance, start_amount, firewood_rate;
    /**
     * Written by useCouponNum as the number of coupons whose fulfill_amount the amount reaches.
     * The title logic there also uses it as a list index.
     */
    private int useNum;
    private String unavailable_text;
    /**
     * The card shown on screen. Every setter also copies it into productBeanApp.bankCard.
     * initBankDefault reads the number from this field but the name and limit from
     * productBeanApp.bankCard.
     */
    private BankCardBeanApp bankCardDault;
    private ArrayList<BankCardBeanApp> bankCardList;
    private ArrayList<MyCouponBeanApp> myCouponBeanAppList;
    /**
     * Null means no coupon is applied. changeExpectedReturn clears it when the amount drops below
     * the coupon's fulfill_amount.
     */
    private MyCouponBeanApp chooseCouponBeanApp;
    private ProductBeanApp productBeanApp;
    private LoadingDialogFragment loadingDialogFragment;
    private SecurityCodeDialogFragment securityCodeDialogFragment;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
        // realMoney starts equal to money. changeExpectedReturn later subtracts coupon and red
        // deductions from it.
        this.productBeanApp.realMoney = this.productBeanApp.money;
        setProductData();
    }


    @Override
    @Background
    public void getBanksCardList() {
        try {
            // The dialog is opened inside the try, so the finally block's closeDialog keeps the
            // counter balanced even when the request throws.
            showDialog();
            var bodyMap = new HashMap<String, String>();
            bodyMap.put("partner", productBeanApp.partner);
            var bankCardListApi = GHHttpHepler
                    .getInstance()
                    .getHttpIServiceForLogin()
                    .getBanksCardList(bodyMap);
            // A null or unsuccessful response leaves all card state untouched; only the dialog is
            // closed.
            if (bankCardListApi != null) {
                if (bankCardListApi.success) {
                    // The list is rebuilt on each successful call, and the old list is dropped.
                    bankCardList = new ArrayList<>();
                    if (bankCardListApi.data != null && bankCardListApi.data.size() > 0) {
                        for (BankCardBean bankCardBean : bankCardListApi.data) {
                            var bankCard = new BankCardBeanApp();
                            bankCard.setBankCard(bankCardBean);
                            // Each card flagged is_default overwrites bankCardDault, so if several
                            // are flagged the last one wins.
                            if (bankCardBean.is_default) {
                                bankCardDault = new BankCardBeanApp();
                                bankCardDault.setBankCard(bankCardBean);
                                productBeanApp.setBankCard(bankCardDault);
                                bankCard.localShowDefault = true;
                            }
                            bankCardList.add(bankCard);
                        }
                        // If no card was flagged and none was set earlier, the first card becomes
                        // the default. It is marked both isDefault and localShowDefault in the
                        // list.
                        if (bankCardDault == null) {
                            bankCardDault = new BankCardBeanApp();
                            bankCardDault.setBankCard(bankCardListApi.data.get(0));
                            productBeanApp.setBankCard(bankCardDault);
                            bankCardList.get(0).isDefault = true;
                            bankCardList.get(0).localShowDefault = true;
                        }
                        initBankDefault();
                    } else {
                        // With no cards, the view shows its no-bank state and buying is disabled
                        // until a card is added through addBankDefault.
                        getView().isShowBankDefault(true);
                        getView().changGoBuyClickable(false);
                    }
                }
            }
        }finally {
            closeDialog();
        }
    }

    @Override
    @Background
    public void getOrderCoupon() {
        try {
            showDialog();
            OrderCouponBean orderCouponBean;
            // For newcomer products with a wrapped_product_id, that id is sent as a second
            // argument; all other products send only the tag.
            if (productBeanApp.is_newcomer && StringUtils.isNotEmpty(productBeanApp.wrapped_product_id)) {
                orderCouponBean = GHHttpHepler
                        .getInstance()
                        .getHttpIServiceForLogin()
                        .getOrderCouponBean(productBeanApp.tag, productBeanApp.wrapped_product_id);
            } else {
                orderCouponBean = GHHttpHepler
                        .getInstance()
                        .getHttpIServiceForLogin()
                        .getOrderCouponBean(productBeanApp.tag);
            }
            if (orderCouponBean != null) {
                if (orderCouponBean.success) {
                    // Set to an empty but non-null list on success, so selectCoupon can open the
                    // chooser even when there are no coupons.
                    myCouponBeanAppList = new ArrayList<>();
                    if (orderCouponBean.data != null) {
                        if (orderCouponBean.data.coupons != null && orderCouponBean.data.coupons.size() > 0) {
                            for (MyCouponBean myCouponBean : orderCouponBean.data.coupons) {
                                var myCouponBeanApp = new MyCouponBeanApp();
                                myCouponBeanApp.setMyCouponBean(myCouponBean);
                                myCouponBeanAppList.add(myCouponBeanApp);
                            }
                        }
                        balance = orderCouponBean.data.balance;
                        deduct_amount = orderCouponBean.data.deduct_amount;
                        is_accepting_bonus = orderCouponBean.data.is_accepting_bonus;
                        start_amount = orderCouponBean.data.start_amount;
                        unavailable_text = orderCouponBean.data.unavailable_text;
                        firewood_rate = orderCouponBean.data.firewood_rate;
                        // A zero firewood_rate blanks the subsidy text. A non-zero rate shows
                        // "0.00" until changeExpectedReturn computes a real value.
                        if (firewood_rate == 0) {
                            getView().setRedSubsidiesReturn("");
                        } else {
                            getView().setRedSubsidiesReturn("0.00");
                        }
                        if (is_accepting_bonus) {
                            // Red is made not clickable here first; the check further down may
                            // enable it again once the amount is known.
                            getView().setRedClickableRed(false);
                            var red = String.format(GHHelper.getInstance().getString(R.string.red_content), "" + balance, "" + start_amount, String.valueOf(deduct_amount));
                            getView().setRed(red);
                        } else {
                            getView().setRed(unavailable_text);
                        }

                        if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                            getView().setCouponClickableRed(true);
                            getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
                        } else {
                            getView().setCouponClickableRed(false);
                            getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                        }

                        // An empty amount counts as 0. For example, money 1000, start_amount 500
                        // and balance 20 make red clickable, while an empty amount with
                        // start_amount above 0 does not.
                        var money = 0D;
                        if (StringUtils.isNotEmpty(productBeanApp.money)) {
                            money = Double.parseDouble(productBeanApp.money);
                        }
                        if (is_accepting_bonus && balance > 0 && money >= start_amount && balance > 0) {
                            getView().setRedClickableRed(true);
                        } else {
                            getView().setRedClickableRed(false);
                        }
                        initBankDefault();
                    } else {
                        // Reached when the call succeeds but data is null. Coupon and red show
                        // their "none" strings, neither is clickable, and the red fields keep
                        // their previous values.
                        getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                        getView().setCouponClickableRed(false);
                        getView().setRedClickableRed(false);
                        getView().setRed(GHHelper.getInstance().getString(R.string.no_red));
                    }
                }
            }
        }finally {
            closeDialog();
        }
    }


    @Override
    public void selectBank() {
        // Validation runs first. On failure the user sees a toast and stays on the screen.
        if (isCorrectInto()) {
            // With a card already chosen, the chooser gets the product and the full card list.
            // Without one, the user goes straight to adding a card. Both use request code 0.
            if (productBeanApp.bankCard != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("payMethodState", productBeanApp);
                bundle.putSerializable("bankCards", bankCardList);
                getView().intent2Activity(PayMethodActivity.class, bundle, 0);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("payMethodState", productBeanApp);
                getView().intent2Activity(AddBankCardActivity.class, bundle, 0);
            }
        }
    }

    @Override
    public void setBankDefault(BankCardBeanApp bankCardBeanApp) {
        bankCardDault = bankCardBeanApp;
        productBeanApp.setBankCard(bankCardBeanApp);

        // Needs bankCardList to be non-null, set by getBanksCardList or addBankDefault. Every item
        // is unflagged, and only the one with a matching bankcardId is flagged again. Buying is
        // enabled only if such a match is found.
        for (BankCardBeanApp item : bankCardList) {
            item.isDefault = false;
            item.localShowDefault = false;
            if (item.bankcardId.equals(bankCardBeanApp.bankcardId)) {
                item.isDefault = true;
                item.localShowDefault = true;
                getView().changGoBuyClickable(true);
            }
        }

        initBankDefault();
    }

    @Override
    public void addBankDefault(BankCardBeanApp bankCardBeanApp) {
        bankCardDault = bankCardBeanApp;
        productBeanApp.setBankCard(bankCardBeanApp);
        // The list may not exist yet if no card fetch has succeeded.
        if (bankCardList == null) {
            bankCardList = new ArrayList<>();
        }

        for (BankCardBeanApp item : bankCardList) {
            item.isDefault = false;
            item.localShowDefault = false;
        }

        // After the loop clears every older flag, the new card is the only one flagged. It is
        // added at the end of the list.
        bankCardBeanApp.isDefault = true;
        bankCardBeanApp.localShowDefault = true;

        bankCardList.add(bankCardBeanApp);
        getView().changGoBuyClickable(true);
        initBankDefault();
    }

    @Override
    public void setCouponDefault(MyCouponBeanApp myCouponBeanApp) {
        chooseCouponBeanApp = myCouponBeanApp;
        // A null coupon puts the certificate text back to the available count or to the "none"
        // string.
        if (chooseCouponBeanApp != null) {
            getView().setCertificate(chooseCouponBeanApp.kind.display_text);
        } else {
            if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
            } else {
                getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
            }
        }
        // Recomputes so the chosen coupon's extra rate and deduction reach the expected return and
        // realMoney.
        changeExpectedReturn();
    }

    @Override
    public void goBuy(String amout) {
        // The amount is stored before validation because isCorrectInto reads productBeanApp.money.
        productBeanApp.money = amout;
        if (isCorrectInto()) {
            // A new dialog is built on each tap. It gets the product with the realMoney, coupon
            // and deduction fields left by the last changeExpectedReturn.
            securityCodeDialogFragment = SecurityCodeDialogFragment.newInstance();
            var bundle = new Bundle();
            bundle.putSerializable("productBean", productBeanApp);
            securityCodeDialogFragment.setArguments(bundle);
            securityCodeDialogFragment.show(getFManager(), "");
        }
    }

    @Override
    public void changeExpectedReturn() {
        // Reads the current input. Empty or non-positive text falls through to the reset block at
        // the end; non-numeric text makes parseDouble throw NumberFormatException, which is not
        // caught here.
        productBeanApp.money = getView().getPurchaseAmount();

        if (StringUtils.isNotEmpty(productBeanApp.money)) {
            var money = Double.parseDouble(productBeanApp.money);
            if (money > 0) {
                // The stored amount, the input and the local money are clamped to max_amount
                // before the checks below.
                if (money > productBeanApp.max_amount) {
                    GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_high_limit), "" + productBeanApp.max_amount));
                    productBeanApp.money = "" + productBeanApp.max_amount;
                    money = productBeanApp.max_amount;
                    getView().setPurchaseAmount(GHStringUtils.DecimalNumberParse("" + productBeanApp.max_amount, 0));
                }
                // Reaching min_amount enables the buy button when a card exists, or the bank
                // selector when none does. Below it, whichever applies is disabled.
                if (money >= productBeanApp.min_amount) {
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

                // Example: buyTime "3" in months gives 90 days; with yearReturn "8" and money
                // 10000, the result is 90*8*10000/365/100 = 197.26.
                var expectedReturn = calculationExpectedReturn();
                expectedReturn += GHHelper.getInstance().getString(R.string.yuan);

                // realMoney is reset to money on every call, so coupon and red deductions are not
                // subtracted twice across calls.
                productBeanApp.realMoney = productBeanApp.money;

                if (firewood_rate != 0) {
                    // firewood_rate is multiplied by 100 because the helper divides by 100. For
                    // example, a rate of 0.01 over 90 days on 10000 gives 90*1*10000/365/100 =
                    // 24.66.
                    var redSubsidie = calculationExpectedReturn(firewood_rate * 100);
                    getView().setRedSubsidiesReturn(redSubsidie);
                } else {
                    getView().setRedSubsidiesReturn("");
                }

                //计算优惠券
                if (chooseCouponBeanApp != null) {
                    // The coupon counts only when money reaches fulfill_amount. For example, with
                    // fulfill 5000 and money 3000 the coupon is dropped and the available count is
                    // shown again.
                    if (money >= chooseCouponBeanApp.kind.regulation.usage_requirement_dict.fulfill_amount) {
                        if (chooseCouponBeanApp.kind.regulation.benefit.extra_rate > 0) { //加息券
                            // The extra-rate return is appended to the base return text, so the
                            // expected string becomes base plus "+" plus extra, each followed by
                            // the yuan string.
                            expectedReturn += "+" + calculationExpectedReturn(chooseCouponBeanApp.kind.regulation.benefit.extra_rate) + GHHelper.getInstance().getString(R.string.yuan);
                            getView().showCouponAdd(true);
                        } else {
                            getView().showCouponAdd(false);
                        }

                        if (chooseCouponBeanApp.kind.regulation.benefit.deduct_amount > 0) { //抵扣券
                            // A deduction coupon lowers realMoney, the amount actually paid, but
                            // not money or the expected return.
                            productBeanApp.realMoney = "" + (Double.parseDouble(productBeanApp.realMoney) - chooseCouponBeanApp.kind.regulation.benefit.deduct_amount);
                        }
                    } else {
                        chooseCouponBeanApp = null;
                        getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
                    }
                } else {
                    if (myCouponBeanAppList != null && myCouponBeanAppList.size() > 0) {
                        getView().setCertificate(String.format(GHHelper.getInstance().getString(R.string.available_num), "" + myCouponBeanAppList.size()));
                    } else {
                        getView().setCertificate(GHHelper.getInstance().getString(R.string.no_can_coupon));
                    }
                    chooseCouponBeanApp = null;
                }

                // The product always carries the current choice, which may be null, so the buy
                // dialog sees coupons that were dropped.
                productBeanApp.setMyCouponBeanApp(chooseCouponBeanApp);

                if (is_accepting_bonus) {
                    // Red applies only when the amount reaches start_amount and some balance
                    // remains. Otherwise the deduction is recorded as "0" and the offer text is
                    // shown.
                    if (money >= start_amount && balance > 0) {
                        getView().setRedClickableRed(true);
                        if (getView().getIsUseRed()) {
                            // The deduction is whole multiples of start_amount times
                            // deduct_amount, capped at balance. For example, money 1250, start 500
                            // and deduct 5 give 2*5 = 10; with balance 8, only 8 is taken.
                            var deductionAmount = ((int) (money / start_amount)) * deduct_amount;
                            if (deductionAmount <= balance) {
                                productBeanApp.realMoney = "" + (Double.parseDouble(productBeanApp.realMoney) - deductionAmount);
                                productBeanApp.pocketDeductionAmount = "" + deductionAmount;
                                getView().setRed(String.format(GHHelper.getInstance().getString(R.string.can_red_money), "" + (int) (money / start_amount) * deduct_amount));
                            } else {
                                productBeanApp.realMoney = "" + (Double.parseDouble(productBeanApp.realMoney) - balance);
                                productBeanApp.pocketDeductionAmount = "" + balance;
                                getView().setRed(String.format(GHHelper.getInstance().getString(R.string.can_red_money), "" + balance));
                            }
                        } else {
                            // When the user has not chosen red, nothing is deducted but the offer
                            // text stays visible.
                            productBeanApp.pocketDeductionAmount = "0";
                            var red = String.format(GHHelper.getInstance().getString(R.string.red_content), "" + balance, "" + start_amount, String.valueOf(deduct_amount));
                            getView().setRed(red);
                        }
                    } else {
                        getView().setRedClickableRed(false);
                        productBeanApp.pocketDeductionAmount = "0";
                        var red = String.format(GHHelper.getInstance().getString(R.string.red_content), "" + balance, "" + start_amount, String.valueOf(deduct_amount));
                        getView().setRed(red);
                    }
                }

                getView().setExpectedReturn(expectedReturn);
                // The pay text shows realMoney only once the amount reaches min_amount; below it,
                // the plain buy label is shown.
                if (money >= productBeanApp.min_amount) {
                    getView().setGoNextText(String.format(GHHelper.getInstance().getString(R.string.pay_real_money), productBeanApp.realMoney));
                } else {
                    getView().setGoNextText(GHHelper.getInstance().getString(R.string.buy));
                }
                productBeanApp.expectedMoney = expectedReturn;
                return;
            }
        }

        // Empty or non-positive input clears the amount and disables both the buy button and the
        // bank selector. Coupon and red state are left as they were.
        productBeanApp.money = "";
        getView().setPurchaseAmount("");
        getView().setExpectedReturn("0.00");
        getView().changGoBuyClickable(false);
        getView().isShowClickableBank(false);
    }

    @Override
    public boolean isVariableDate() {
        // True when the product's buy time range has different maximum and minimum values.
        return !productBeanApp.buyTimeLimit.isEqualForMax2Min();
    }

    @Override
    public void selectCoupon() {
        // Does nothing until a coupon fetch has succeeded and created the list.
        if (myCouponBeanAppList != null) {
            // Usability flags and group titles are refreshed against the current amount before the
            // list is passed on.
            useCouponNum();
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupons", myCouponBeanAppList);
            getView().intent2Activity(ChooseCouponActivity.class, bundle, 0);
        }
    }

    /**
     * Marks each coupon as usable when the amount reaches its fulfill_amount and as in use when it
     * matches the chosen coupon, then sets group titles on the list items.
     */
    private void useCouponNum() {
        if (myCouponBeanAppList != null) {
            productBeanApp.money = getView().getPurchaseAmount();
            useNum = 0;
            // With an empty amount, every coupon keeps its previous flags and useNum stays 0, so
            // only the "no limit" title is set.
            if (StringUtils.isNotEmpty(productBeanApp.money)) {
                var money = Double.parseDouble(productBeanApp.money);

                for (MyCouponBeanApp myCouponBeanApp : myCouponBeanAppList) {
                    myCouponBeanApp.isShowTitle = false;
                    myCouponBeanApp.showTitleContent = "";

                    if (money >= myCouponBeanApp.kind.regulation.usage_requirement_dict.fulfill_amount) {
                        useNum++;
                        myCouponBeanApp.canUsed = true;
                    } else {
                        myCouponBeanApp.canUsed = false;
                    }

                    // Coupons are matched by coupon_id, so the chooser can mark the current
                    // selection.
                    if (chooseCouponBeanApp != null && chooseCouponBeanApp.coupon_id.equals(myCouponBeanApp.coupon_id)) {
                        myCouponBeanApp.isUsed = true;
                    } else {
                        myCouponBeanApp.isUsed = false;
                    }
                }

            }

            // Example with 5 coupons and 2 usable: item 0 gets the count title with 2, and item 2
            // gets the "no limit" title. With 0 usable, only item 0 gets the "no limit" title.
            if (myCouponBeanAppList.size() > 0 && useNum <= myCouponBeanAppList.size()) {
                if (useNum > 0) {
                    myCouponBeanAppList.get(0).isShowTitle = true;
                    myCouponBeanAppList.get(0).showTitleContent = String.format(GHHelper.getInstance().getString(R.string.use_coupon_num), useNum);
                    if (useNum < myCouponBeanAppList.size()) {
                        myCouponBeanAppList.get(useNum).isShowTitle = true;
                        myCouponBeanAppList.get(useNum).showTitleContent = GHHelper.getInstance().getString(R.string.no_limit_coupon);
                    }
                } else {
                    myCouponBeanAppList.get(0).isShowTitle = true;
                    myCouponBeanAppList.get(0).showTitleContent = GHHelper.getInstance().getString(R.string.no_limit_coupon);
                }
            }
        }
    }

    //预期收益
    private String calculationExpectedReturn() {
        // buyTime must parse as an integer. A month counts as 30 days, and any other unit is taken
        // as days.
        var day = Integer.parseInt(productBeanApp.buyTime);
        if ("month".equals(productBeanApp.buyTimeUnit)) {
            day *= 30;
        }
        var yearReturn = Double.parseDouble(productBeanApp.yearReturn);
        var money = Double.parseDouble(productBeanApp.money);
        // The result is annual percentage times money times days over 365, passed to
        // DecimalNumberParse with 2. The amount comes from productBeanApp.money, not from the
        // caller's local value.
        return GHStringUtils.DecimalNumberParse("" + (day * yearReturn * money / 365 / 100), 2);
    }

    /**
     * Same formula as above, but the rate is supplied by the caller. It is used for firewood_rate
     * and for a coupon's extra_rate.
     */
    private String calculationExpectedReturn(double yearReturn) {
        var day = Integer.parseInt(productBeanApp.buyTime);
        if ("month".equals(productBeanApp.buyTimeUnit)) {
            day *= 30;
        }

        var money = Double.parseDouble(productBeanApp.money);
        return GHStringUtils.DecimalNumberParse("" + (day * yearReturn * money / 365 / 100), 2);
    }

    private void setProductData() {
        if (productBeanApp != null) {
            String unit = "";
            // Only "day" and "month" get a unit label; any other unit leaves the duration without
            // one.
            if ("day".equals(productBeanApp.buyTimeUnit)) {
                unit = GHHelper.getInstance().getString(R.string.day);
            }

            if ("month".equals(productBeanApp.buyTimeUnit)) {
                unit = GHHelper.getInstance().getString(R.string.each_month);
            }

            var data = String.format(GHHelper.getInstance().getString(R.string.pay_show_return_data),
                    productBeanApp.yearReturn + "%", productBeanApp.buyTime + unit);
            getView().setProductData(data);
        }

        // Newcomer products show the full min~max range in the hint; other products show only the
        // minimum.
        if (productBeanApp.is_newcomer) {
            getView().setPurchaseAmountHint(String.format(GHHelper.getInstance().getString(R.string.amount_available),
                    productBeanApp.min_amount + "~" + productBeanApp.max_amount));
        } else {
            getView().setPurchaseAmountHint(String.format(GHHelper.getInstance().getString(R.string.product_money_limit), productBeanApp.min_amount));
        }
    }

    private void initBankDefault() {
        String showNum = "";
        // Shows the last four digits. A card number of four or fewer characters leaves the
        // parentheses empty.
        if (bankCardDault != null && bankCardDault.bankCardNum != null) {
            if (bankCardDault.bankCardNum.length() > 4) {
                showNum = bankCardDault.bankCardNum.substring(bankCardDault.bankCardNum.length() - 4);
            }
            var bankInformation = productBeanApp.bankCard.bankName + "(" + showNum + ")";
            getView().setBank(bankInformation);
            String bankLimitStr;
            // Round limits are shortened. For example, 50000 becomes 5 plus the wan string, 3000
            // becomes 3 plus the qian string, and 2500 is shown as 2500.
            if (productBeanApp.bankCard.bankCardLimit >= 10000 && productBeanApp.bankCard.bankCardLimit % 10000 == 0) {
                bankLimitStr = GHStringUtils.DecimalNumberParse("" + (productBeanApp.bankCard.bankCardLimit / 10000), 0) + GHHelper.getInstance().getString(R.string.wan);
            } else if (productBeanApp.bankCard.bankCardLimit >= 1000 && productBeanApp.bankCard.bankCardLimit % 1000 == 0) {
                bankLimitStr = GHStringUtils.DecimalNumberParse("" + (productBeanApp.bankCard.bankCardLimit / 1000), 0) + GHHelper.getInstance().getString(R.string.qian);
            } else {
                bankLimitStr = productBeanApp.bankCard.bankCardLimit + "";
            }

            getView().setBankLimit(String.format(GHHelper.getInstance().getString(R.string.bank_limit), "" + bankLimitStr));
            // Hides the no-bank state now that a card is displayed.
            getView().isShowBankDefault(false);
        }
    }

    private void showDialog() {
        L.i("showDialog");
        showLoadingNum++;

        // One dialog instance is created lazily and reused for all requests.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }

        if (showLoadingNum == 1) {
            loadingDialogFragment.show(getFManager(), "");
        }
    }

    private void closeDialog() {
        L.i("closeDialog");
        showLoadingNum--;

        // Dismisses only when the last open request finishes.
        if (showLoadingNum == 0 && loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }


    /**
     * Checks run in order: empty, step multiple, maximum, minimum, then the card limit. The first
     * failure shows a toast and returns false.
     */
    private boolean isCorrectInto() {
        if (StringUtils.isEmpty(productBeanApp.money)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_amount));
            return false;
        } else {
            var money = Double.parseDouble(productBeanApp.money);

            // Example: with step 100, an amount of 1250 leaves 50. The amount is rounded down to
            // 1200, written back to the view and reported, and the purchase is refused so the user
            // must confirm again.
            if (money % productBeanApp.increasingStep != 0) {
                money = money - money % productBeanApp.increasingStep;
                getView().setPurchaseAmount(money + "");

                var expectedReturn = calculationExpectedReturn();
                getView().setExpectedReturn(expectedReturn);
                productBeanApp.expectedMoney = expectedReturn;
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_integer_multiples_str), productBeanApp.increasingStep));
                return false;
            } else if (money > productBeanApp.max_amount) {
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_high_limit), "" + productBeanApp.max_amount));
                return false;
            } else if (money < productBeanApp.min_amount) {
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_low_limit), "" + productBeanApp.min_amount));
                return false;
            } else if (productBeanApp.bankCard != null) {
                // The card limit is checked only when a card is chosen. Without one, any amount
                // inside the product range passes.
                if (money > productBeanApp.bankCard.bankCardLimit) {
                    GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_high_limit), "" + productBeanApp.bankCard.bankCardLimit));
                    return false;
                }
            }
        }
        return true;
    }
}
