/*
 * Drives a screen that either buys into a product or moves money out of it, depending on
 * productBeanApp.ismove. The shared productBeanApp carries the entered amount, the chosen bank
 * card and the server figures, so initProduct must run before any other method dereferences it. In
 * purchase mode, getBanksCardList loads the user's cards and picks a default, changeExpectedReturn
 * re-validates each edit, and goBuy opens a record dialog. In move mode, getPreRedeem must succeed
 * first: it fills sxbPreRedeemApiBean and the card id that goBuy hands to moveMoney. Every network
 * call is wrapped in showDialog/closeDialog.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;
import android.view.Gravity;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.AddBankCardActivity;
import dalmenix.com.application.ghactivity.PayMethodActivity;
import dalmenix.com.application.ghactivity.SxbSuccessActivity;
import dalmenix.com.application.ghactivityipresenter.PaySxbIPresenter;
import dalmenix.com.application.ghactivityiview.PaySxbIView;
import dalmenix.com.application.ghapibean.BankCardBean;
import dalmenix.com.application.ghapibean.BanksForUserBean;
import dalmenix.com.application.ghapibean.MoveSxbApiBean;
import dalmenix.com.application.ghapibean.SxbPreRedeemApiBean;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghfragment.ConfirmCancelDialogFragment;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghfragment.SxbRecordDialogfragment;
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

/**
 * Also acts as the callback of the binding dialog built in selectBank, so that dialog's buttons
 * land in cancle and comfirm.
 */
public class PaySxbPresenter extends GHPresenter<PaySxbIView> implements PaySxbIPresenter, ConfirmCancelDialogFragment.ConfirmCancelCallBack {
    /**
     * Shared mutable state: holds money, realMoney, expectedMoney and bankCard, and is serialized
     * into every bundle this presenter sends out.
     */
    private ProductBeanApp productBeanApp;
    private ArrayList<BankCardBeanApp> bankCardList = new ArrayList<>();
    /**
     * The card currently shown as default. getBanksCardList, setBankDefault and addBankDefault set
     * it, each together with productBeanApp's card.
     */
    private BankCardBeanApp bankCardDault;
    /**
     * Set to true only when the server list contained a default card. Once true, selectBank shows
     * a toast instead of the binding dialog.
     */
    private boolean hasDault;
    private LoadingDialogFragment loadingDialogFragment;
    private SxbRecordDialogfragment sxbRecordDialogfragment;
    // Reference count so overlapping requests share one loading dialog
    private int showLoadingNum = 0;
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Null until getPreRedeem succeeds. While null, the move branch of changeExpectedReturn falls
     * through to the reset, and isCorrectInto applies the purchase checks.
     */
    private SxbPreRedeemApiBean sxbPreRedeemApiBean;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
    }

    @Override
    @Background
    public void getBanksCardList() {
        // The try/finally keeps the loading counter balanced even if the request throws.
        try {
            showDialog();
            HashMap<String, String> bodyMap = new HashMap();
            bodyMap.put("partner", productBeanApp.partner);
            BanksForUserBean bankCardListApi = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBanksCardList(bodyMap);
            if (bankCardListApi != null && bankCardListApi.success) {
                // The list is replaced rather than cleared, so arrays already passed into bundles
                // are not affected.
                bankCardList = new ArrayList<>();
                if (bankCardListApi.data != null && bankCardListApi.data.size() > 0) {
                    for (BankCardBean bankCardBean : bankCardListApi.data) {
                        BankCardBeanApp bankCard = new BankCardBeanApp();
                        bankCard.setBankCard(bankCardBean);
                        // Each flagged card overwrites bankCardDault, so if several are flagged
                        // the last one wins.
                        if (bankCardBean.is_default) {
                            // This is a separate object from the list entry; only the list entry
                            // gets localShowDefault.
                            bankCardDault = new BankCardBeanApp();
                            bankCardDault.setBankCard(bankCardBean);
                            productBeanApp.setBankCard(bankCardDault);
                            bankCard.localShowDefault = true;
                        }
                        bankCardList.add(bankCard);
                    }
                    initBankDefault();
                    if (bankCardDault != null) {
                        hasDault = true;
                    }
                } else {
                    // A successful but empty list shows the no-card state and disables buying. An
                    // unsuccessful response changes nothing.
                    getView().isShowBankDefault(true, false);
                    getView().changGoBuyClickable(false);
                }
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    public void selectBank() {
        // The amount is validated first, so an invalid amount only produces isCorrectInto's toast.
        if (isCorrectInto()) {
            if (hasDault || productBeanApp.ismove) {
                GHToast.show(GHHelper.getInstance().getString(R.string.binding_card_info), Gravity.CENTER, 0, 0);
            } else {
                // The dialog is built once and reused on later taps.
                if (confirmCancelDialogFragment == null) {
                    String confirm = GHHelper.getInstance().getString(R.string.confirm);
                    String cancle = GHHelper.getInstance().getString(R.string.cancle);
                    String content = GHHelper.getInstance().getString(R.string.binding_card_info);
                    confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cancle, confirm, content, PaySxbPresenter.this);
                }
                confirmCancelDialogFragment.show(getFManager(), "");
            }
        }
    }

    @Override
    public void setBankDefault(BankCardBeanApp bankCardBeanApp) {
        bankCardDault = bankCardBeanApp;
        productBeanApp.setBankCard(bankCardBeanApp);
        // Every entry is cleared, then the one whose bankcardId matches is marked. Matching is by
        // id, so the argument need not be the list's own instance. If nothing matches, the buy
        // button is not re-enabled.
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
        // Unlike setBankDefault, the card is appended as a new entry after all existing entries
        // are cleared.
        bankCardDault = bankCardBeanApp;
        productBeanApp.setBankCard(bankCardBeanApp);
        for (BankCardBeanApp item : bankCardList) {
            item.isDefault = false;
            item.localShowDefault = false;
        }
        bankCardBeanApp.isDefault = true;
        bankCardBeanApp.localShowDefault = true;
        bankCardList.add(bankCardBeanApp);
        getView().changGoBuyClickable(true);
        initBankDefault();
    }

    @Override
    @Background
    public void goBuy(String amout) {
        // Stored before validation because isCorrectInto reads productBeanApp.money.
        productBeanApp.money = amout;
        if (isCorrectInto()) {
            if (productBeanApp.ismove) {
                // The card here is the one getPreRedeem created or updated. Without it, nothing
                // happens.
                if (productBeanApp.bankCard != null) {
                    moveMoney(amout);
                }
            } else {
                // A fresh record dialog is created for each valid purchase, carrying the product
                // under "productBean".
                sxbRecordDialogfragment = SxbRecordDialogfragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("productBean", productBeanApp);
                sxbRecordDialogfragment.setArguments(bundle);
                sxbRecordDialogfragment.show(getFManager(), "");
            }
        }
    }

    @Override
    public void changeExpectedReturn(String moneyStr) {
        productBeanApp.money = moneyStr;
        // Only non-empty text matching ContantsConfig.NUMBER is parsed. Anything else skips to the
        // reset at the end of the method.
        if (StringUtils.isNotEmpty(productBeanApp.money) && productBeanApp.money.matches(ContantsConfig.NUMBER)) {
            Double money = Double.parseDouble(productBeanApp.money);
            if (money > 0) {
                if (!productBeanApp.ismove) {
                    // The field and the view are clamped, but the local money keeps the typed
                    // value. For example, with rest_hold_amount 5000, typing 8000 shows 5000. The
                    // min_amount comparisons below still use 8000, while calculationExpectedReturn
                    // reads the clamped field.
                    if (money > productBeanApp.rest_hold_amount) {
                        GHToast.show(String.format(GHHelper.getInstance().getString(R.string.more_sxb_max), ("" + productBeanApp.max_amount), productBeanApp.rest_hold_amount));
                        productBeanApp.money = "" + productBeanApp.rest_hold_amount;
                        getView().setPurchaseAmount(productBeanApp.rest_hold_amount + "");
                    }
                    // With a card known, the buy button follows the minimum. Without one, the
                    // bank-selection control does instead.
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
                    String expectedReturn = calculationExpectedReturn() + GHHelper.getInstance().getString(R.string.yuan);
                    productBeanApp.realMoney = productBeanApp.money;
                    getView().setExpectedReturn(expectedReturn);
                    // The button shows the amount to pay once the minimum is reached; otherwise it
                    // shows the plain buy label.
                    if (money >= productBeanApp.min_amount) {
                        getView().setGoNextText(String.format(GHHelper.getInstance().getString(R.string.pay_real_money), productBeanApp.realMoney));
                    } else {
                        getView().setGoNextText(GHHelper.getInstance().getString(R.string.buy));
                    }
                    productBeanApp.expectedMoney = expectedReturn;
                    return;
                } else if (sxbPreRedeemApiBean != null) {
                    // Below the minimum, only the field is raised to min_redeem_amount, and the
                    // method returns without updating the view.
                    if (money < sxbPreRedeemApiBean.data.min_redeem_amount) {
                        productBeanApp.money = sxbPreRedeemApiBean.data.min_redeem_amount + "";
                        return;
                    } else if (money > sxbPreRedeemApiBean.data.remaining_amount_today) {
                        productBeanApp.money = sxbPreRedeemApiBean.data.remaining_amount_today + "";
                        GHToast.show(GHHelper.getInstance().getString(R.string.more_today_withdrawals_hold));
                    }
                    // The fee line is recomputed only when residual_redemption_times is zero or
                    // less.
                    if (sxbPreRedeemApiBean.data.residual_redemption_times <= 0) {
                        withdrawalFee();
                    }
                    getView().setPurchaseAmount(productBeanApp.money + "");
                    getView().changGoBuyClickable(true);
                    return;
                }
            }
        } else {
            if (!productBeanApp.ismove) {
                getView().setGoNextText(GHHelper.getInstance().getString(R.string.buy));
            }
        }
        // Reached for empty or non-numeric text, amounts of zero or less, and move mode before
        // getPreRedeem succeeds. With money cleared, withdrawalFee yields a zero fee.
        productBeanApp.money = "";
        getView().setPurchaseAmount("");
        getView().setExpectedReturn("0.00");
        withdrawalFee();
        getView().changGoBuyClickable(false);
        getView().isShowClickableBank(false);
    }

    @Override
    @Background
    public void getPreRedeem() {
        try {
            showDialog();
            // The product's tag identifies the holding to redeem from.
            SxbPreRedeemApiBean preRedeemApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPreRedeem(productBeanApp.tag);
            if (preRedeemApiBean != null && preRedeemApiBean.success) {
                sxbPreRedeemApiBean = preRedeemApiBean;
                // While residual_redemption_times is above zero, the server's fixed_service_fee is
                // shown; otherwise the view receives "0" as the fixed fee.
                if (sxbPreRedeemApiBean.data.residual_redemption_times > 0) {
                    getView().setwithdraw(sxbPreRedeemApiBean.data.fixed_service_fee + "", sxbPreRedeemApiBean.data.service_fee_desc + "",
                            sxbPreRedeemApiBean.data.remaining_amount_today + "", sxbPreRedeemApiBean.data.min_redeem_amount + "");
                } else {
                    getView().setwithdraw(0 + "", sxbPreRedeemApiBean.data.service_fee_desc + "",
                            sxbPreRedeemApiBean.data.remaining_amount_today + "", sxbPreRedeemApiBean.data.min_redeem_amount + "");
                }
                getView().setBanknIformation(sxbPreRedeemApiBean.data.bankcard_desc);
                getView().setWithdrawRuleUrl(sxbPreRedeemApiBean.data.redeem_rule_url);
                // Ensures productBeanApp.bankCard exists and carries the server's bankcard_id.
                // moveMoney sends that id, and goBuy requires the card to be non-null.
                if (productBeanApp.bankCard == null) {
                    BankCardBeanApp bankCardBeanApp = new BankCardBeanApp();
                    bankCardBeanApp.bankcardId = sxbPreRedeemApiBean.data.bankcard_id;
                    productBeanApp.bankCard = bankCardBeanApp;
                } else {
                    productBeanApp.bankCard.bankcardId = sxbPreRedeemApiBean.data.bankcard_id;
                }
            }
        } finally {
            closeDialog();
        }
    }

    private void moveMoney(String amout) {
        try {
            showDialog();
            HashMap<String, String> bodyMap = new HashMap();
            // Body keys are bankcard_id, product_id (the product's tag) and redeem_amount (the raw
            // amount string).
            bodyMap.put("bankcard_id", productBeanApp.bankCard.bankcardId);
            bodyMap.put("product_id", productBeanApp.tag);
            bodyMap.put("redeem_amount", amout);
            MoveSxbApiBean moveSxbApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().moveSxb(bodyMap);
            if (moveSxbApiBean != null && moveSxbApiBean.success) {
                // On success the GHHttpHepler cache is cleared, the response data is stored on the
                // product, the success screen opens with the product under "productBean", and this
                // screen is finished. On failure only the dialog is closed.
                GHHttpHepler.getInstance().clearCache();
                productBeanApp.setMoveRedeemBean(moveSxbApiBean.data);
                Bundle bundle = new Bundle();
                bundle.putSerializable("productBean", productBeanApp);
                getView().intent2Activity(SxbSuccessActivity.class, bundle);
                getView().activityFinish();
            }
        } finally {
            closeDialog();
        }
    }

    private void showDialog() {
        L.i("showDialog");
        // Only the 0→1 transition shows the dialog. For two overlapping requests, the count goes 1
        // (show), 2, 1, then 0 (dismiss).
        showLoadingNum++;
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        if (showLoadingNum == 1) {
            loadingDialogFragment.show(getFManager(), "");
        }
    }

    private void closeDialog() {
        L.i("closeDialog");
        // Every showDialog must be matched by exactly one closeDialog; the try/finally blocks in
        // the callers guarantee this.
        showLoadingNum--;
        if (showLoadingNum == 0) {
            if (loadingDialogFragment != null) {
                loadingDialogFragment.dismiss();
            }
        }
    }

    private void initBankDefault() {
        String showNum = "";
        if (bankCardDault != null && bankCardDault.bankCardNum != null) {
            // Keeps the last four digits. A number of four digits or fewer leaves showNum empty,
            // giving text like "bankName()".
            if (bankCardDault.bankCardNum.length() > 4) {
                showNum = bankCardDault.bankCardNum.substring(bankCardDault.bankCardNum.length() - 4);
            }
            // The name and limit come from productBeanApp.bankCard, not bankCardDault. Each caller
            // sets both to the same card first.
            String bankInformation = productBeanApp.bankCard.bankName + "(" + showNum + ")";
            getView().setBank(bankInformation);
            String bankLimitStr;
            // Checked from largest unit down, so 20000 becomes 2.0 with the wan text, not 20 with
            // the qian text. 3000 becomes 3.0 with the qian text. 2500 matches neither and is
            // shown as its raw value.
            if (productBeanApp.bankCard.bankCardLimit >= 10000.0 && (productBeanApp.bankCard.bankCardLimit % 10000.0) == 0) {
                bankLimitStr = GHStringUtils.DecimalNumberParse(productBeanApp.bankCard.bankCardLimit / 10000.0 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
            } else if (productBeanApp.bankCard.bankCardLimit >= 1000.0 && (productBeanApp.bankCard.bankCardLimit % 1000.0) == 0) {
                bankLimitStr = GHStringUtils.DecimalNumberParse(productBeanApp.bankCard.bankCardLimit / 1000.0 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
            } else {
                bankLimitStr = productBeanApp.bankCard.bankCardLimit + "";
            }
            getView().setBankLimit(String.format(GHHelper.getInstance().getString(R.string.bank_limit), bankLimitStr + ""));
            getView().isShowBankDefault(false, false);
        } else {
            // No default card: the second flag of isShowBankDefault tells the view whether any
            // cards exist to choose from.
            if (bankCardList.size() > 0) {
                getView().isShowBankDefault(true, true);
            } else {
                getView().isShowBankDefault(true, false);
            }
        }
    }

    private boolean isCorrectInto() {
        // Rules are checked in order, and the first failure shows a toast and returns false.
        if (StringUtils.isEmpty(productBeanApp.money) || !productBeanApp.money.matches(ContantsConfig.NUMBER)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_amount));
            return false;
        } else {
            Double money = Double.parseDouble(productBeanApp.money);
            // A step of 0 disables this check. For example, step 100 and amount 250 leaves a
            // remainder of 50, so the view is set to 200 and the call fails; the user must submit
            // again.
            if (productBeanApp.increasingStep != 0 && (money % productBeanApp.increasingStep) != 0) {
                money = money - (money % productBeanApp.increasingStep);
                getView().setPurchaseAmount(money + "");
                String expectedReturn = calculationExpectedReturn();
                getView().setExpectedReturn(expectedReturn);
                productBeanApp.expectedMoney = expectedReturn;
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_integer_multiples_str), productBeanApp.increasingStep));
                return false;
            } else {
                // Move-mode limits apply only once getPreRedeem has succeeded: today's remaining
                // amount, then buyMoney. Before that, move mode falls into the purchase checks
                // below.
                if (productBeanApp.ismove && sxbPreRedeemApiBean != null) {
                    if (money > sxbPreRedeemApiBean.data.remaining_amount_today) {
                        GHToast.show(GHHelper.getInstance().getString(R.string.more_today_withdrawals_hold));
                        return false;
                    }
                    if (money > productBeanApp.buyMoney) {
                        GHToast.show(GHHelper.getInstance().getString(R.string.less_withdrawals_money));
                        return false;
                    }
                } else {
                    if (money > productBeanApp.rest_hold_amount) {
                        GHToast.show(String.format(GHHelper.getInstance().getString(R.string.more_sxb_max), ("" + productBeanApp.max_amount), productBeanApp.rest_hold_amount));
                        return false;
                    }
                    if (money < productBeanApp.min_amount) {
                        GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_low_limit), productBeanApp.min_amount + ""));
                        return false;
                    }
                    // The card limit is enforced only when a card is set.
                    if (productBeanApp.bankCard != null) {
                        if (money > productBeanApp.bankCard.bankCardLimit) {
                            GHToast.show(GHHelper.getInstance().getString(R.string.more_bank_limit));
                            return false;
                        }
                    }
                }
                return true;
            }
        }
    }


    private String calculationExpectedReturn() {
        double yearReturn = Double.parseDouble(productBeanApp.yearReturn);
        double money = Double.parseDouble(productBeanApp.money);
        // One day's return at an annual percentage, minus 0.001, then passed to DecimalNumberParse
        // with 2 and 4. For example, yearReturn "3.65" and money 10000 give 36500 / 365 / 100 =
        // 1.0, then 0.999. Non-numeric yearReturn or money throws NumberFormatException.
        return GHStringUtils.DecimalNumberParse(((yearReturn * money) / 365.0 / 100 - 0.001) + "", 2, 4);
    }

    private void withdrawalFee() {
        String withdrawalFee;
        // The fee is zero when pre-redeem data is absent, the rate is 0, or no amount is entered.
        // Otherwise it is rate × money / 100; for example, rate 0.1 and money 1000 give 1.0,
        // followed by the yuan text.
        if (sxbPreRedeemApiBean == null || sxbPreRedeemApiBean.data.service_fee_rate == 0 || !StringUtils.isNotEmpty(productBeanApp.money)) {
            withdrawalFee = "0" + GHHelper.getInstance().getString(R.string.yuan);
        } else {
            double money = Double.parseDouble(productBeanApp.money);
            withdrawalFee = GHStringUtils.DecimalNumberParse(sxbPreRedeemApiBean.data.service_fee_rate * money / 100 + "", 2, 4) + GHHelper.getInstance().getString(R.string.yuan);
        }
        getView().setWithdrawaFlee(withdrawalFee);
    }

    /**
     * Cancelling the binding dialog takes no action here.
     */
    @Override
    public void cancle() {
    }

    @Override
    public void comfirm() {
        // With cards loaded, the product goes under "payMethodState" and the list under
        // "bankCards" to PayMethodActivity. With none, only the product goes to
        // AddBankCardActivity. Both calls pass 0 as the third argument.
        if (bankCardList.size() > 0) {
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
