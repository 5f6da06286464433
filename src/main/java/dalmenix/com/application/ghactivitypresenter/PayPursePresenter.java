/*
 * Drives a purse saving or moving screen: it loads the user's bank cards and the purse rules from
 * the server, checks the typed amount against those rules, and sends the user on to card choice,
 * card adding or a record dialog. initPurseStateBean must run first, since every other method
 * reads purseStateBean, and the checks read purseSpec, which stays a placeholder until
 * getPurseSpec replaces it. purseStateBean.isSave picks the mode: saving is bounded by the spec
 * minimum and maximum and the default card limit, while the other mode is bounded by the purse
 * balance. The two network methods share one loading dialog through a counter.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.AddBankCardActivity;
import dalmenix.com.application.ghactivity.PayMethodActivity;
import dalmenix.com.application.ghactivityipresenter.PayPurseIPresenter;
import dalmenix.com.application.ghactivityiview.PayPurseIView;
import dalmenix.com.application.ghapibean.BankCardBean;
import dalmenix.com.application.ghapibean.BanksForUserBean;
import dalmenix.com.application.ghapibean.PurseSpecApiBean;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghfragment.PurseRecordDialogfragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class PayPursePresenter extends GHPresenter<PayPurseIView> implements PayPurseIPresenter{

    /**
     * Starts as the zero-limit placeholder from getPurseSpecBean and is replaced by the server
     * copy once getPurseSpec succeeds; isCorrectInto and changeStateForText read its limits.
     */
    private PurseSpecApiBean.PurseSpecBean purseSpec;
    private LoadingDialogFragment loadingDialogFragment;//加载
    /**
     * Default payment card, kept in step with purseStateBean.setBankCard; null switches the amount
     * logic from the buy button to the bank-select prompt.
     */
    private BankCardBeanApp bankCardDault;
    /**
     * Wrapped cards from the last successful list request, handed to PayMethodActivity; null until
     * one succeeds.
     */
    private ArrayList<BankCardBeanApp> bankCardList;
    /**
     * Screen state passed to later screens in bundles; it holds the mode flag, purse balance,
     * chosen card, amount and agreement link.
     */
    private PurseStateBean purseStateBean;
    private PurseRecordDialogfragment purseRecordDialogfragment;

    /**
     * 加载对话框的显示计数
     */
    private int showLoadingNum = 0;

    /**
     * Also resets purseSpec to the placeholder, so the checks have limits to read before the
     * server spec arrives.
     */
    @Override
    public void initPurseStateBean(PurseStateBean purseStateBean) {
        this.purseStateBean = purseStateBean;
        purseSpec = getPurseSpecBean();
    }

    /**
     * Rebuilds bankCardList and the default card from the server, then redraws the bank row and
     * buy button on the main looper; on a null or failed response the old list stays and the view
     * is not touched.
     */
    @Override
    @Background
    public void getBanksCardList() {
        try {
            showDialog();
            // Cleared first so a card that is no longer bound does not stay selected.
            bankCardDault = null;
            purseStateBean.setBankCard(null);
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("partner", "zs");
            BanksForUserBean bankCardListApi = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBanksCardList(bodyMap);
            if (bankCardListApi != null && bankCardListApi.success) {
                bankCardList = new ArrayList<>();
                if (bankCardListApi.data != null && bankCardListApi.data.size() > 0) {
                    for (BankCardBean bankCardBean : bankCardListApi.data) {
                        BankCardBeanApp bankCard = new BankCardBeanApp();
                        bankCard.setBankCard(bankCardBean);
                        // A card bound in the wallet becomes the default, and if several are
                        // flagged the last one wins; the default is a separate wrapper, while the
                        // list entry only gets localShowDefault.
                        if (bankCardBean.is_bound_in_wallet) {
                            bankCardDault = new BankCardBeanApp();
                            bankCardDault.setBankCard(bankCardBean);
                            purseStateBean.setBankCard(bankCardDault);
                            bankCard.localShowDefault = true;
                        }
                        bankCardList.add(bankCard);
                    }
                }
                // View updates go through the main looper; changeStateForText then re-evaluates
                // the buy button against the new default.
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (bankCardDault == null) {
                            // No default: show the empty bank row, telling the view whether any
                            // cards exist, and keep buying disabled.
                            getView().isShowBankDefault(true, bankCardList.size() > 0);
                            getView().changGoBuyClickable(false);
                            changeStateForText();
                        } else {
                            initBankDefault();
                            changeStateForText();
                        }
                    }
                });
            }
        } finally {
            // Runs even if the request throws, so the counter raised by showDialog is always
            // brought back down.
            closeDialog();
        }
    }

    /**
     * Replaces the placeholder spec with the server one and fills the date line, amount hint and
     * agreement link; nothing changes on failure.
     */
    @Override
    @Background
    public void getPurseSpec() {
        try {
            showDialog();
            PurseSpecApiBean purseSpec = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseSpec();
            if (purseSpec != null && purseSpec.success) {
                this.purseSpec = purseSpec.data;
                // Saving shows the profit date and a fixed limit hint; the other mode shows the
                // expected date and a hint holding the purse balance to two decimals.
                if (purseStateBean.isSave) {
                    getView().setFormTime(this.purseSpec.profit_credited_date);
                    getView().setPurchaseAmountHint(GHHelper.getInstance().getString(R.string.purse_buy_limit));
                } else {
                    getView().setFormTime(this.purseSpec.expected_credited_date);
                    getView().setPurchaseAmountHint(String.format(GHHelper.getInstance().getString(R.string.purse_move_money_limit), GHStringUtils.DecimalNumberParse("" + purseStateBean.purseMoney,2)));
                }
                // Copied onto the state bean so later screens carry the agreement link.
                purseStateBean.agreement_url = purseSpec.data.agreement_url;
                getView().setAgreeMentClick(purseSpec.data.agreement_url);
            }
        } finally {
            closeDialog();
        }
    }


    /**
     * Acts only once the amount passes isCorrectInto: with cards present it opens
     * PayMethodActivity with the state and card list, with none it goes straight to
     * AddBankCardActivity with the state only.
     */
    @Override
    public void selectBank() {
        if (isCorrectInto()) {
            if (bankCardDault != null || (bankCardList != null && bankCardList.size() > 0)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("payMethodState", purseStateBean);
                bundle.putSerializable("bankCards", bankCardList);
                getView().intent2Activity(PayMethodActivity.class, bundle, 0);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("payMethodState", purseStateBean);
                getView().intent2Activity(AddBankCardActivity.class, bundle, 0);
            }
        }
    }

    /**
     * Applies a card picked elsewhere: marks only the list entry with the same bankcardId as
     * default, enables buying when that match is found, and redraws the bank row; needs
     * bankCardList from getBanksCardList.
     */
    @Override
    public void setBankDefault(BankCardBeanApp bankCardBeanApp) {
        bankCardDault = bankCardBeanApp;
        purseStateBean.setBankCard(bankCardBeanApp);
        for (BankCardBeanApp item : bankCardList) {
            item.isDefault = false;
            if (item.bankcardId.equals(bankCardBeanApp.bankcardId)) {
                item.isDefault = true;
                getView().changGoBuyClickable(true);
            }
        }
        initBankDefault();
    }

    /**
     * After validation, stores the amount in the state bean and opens the record dialog with that
     * bean under the key purseBean.
     */
    @Override
    public void goNext(String amout) {
        if (isCorrectInto()) {
            purseStateBean.money = Double.parseDouble(amout);
            purseRecordDialogfragment = PurseRecordDialogfragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("purseBean", purseStateBean);
            purseRecordDialogfragment.setArguments(bundle);
            purseRecordDialogfragment.show(getFManager(), "");
        }
    }

    /**
     * Shows the default card as its bank name plus the last four digits, so a number ending in
     * 7890 is shown as name(7890).
     */
    private void initBankDefault() {
        String showNum = "";
        if (bankCardDault.bankCardNum.length() > 4) {
            showNum = bankCardDault.bankCardNum.substring(bankCardDault.bankCardNum.length() - 4);
        }
        String bankInformation = bankCardDault.bankName + "(" + showNum + ")";
        getView().setBank(bankInformation);
        String bankLimitStr;
        // The limit is shortened by the largest exact unit: 50000 becomes 5 plus the wan string,
        // 12000 is not a multiple of 10000 so it becomes 12 plus the qian string, and 2500 stays
        // 2500.
        if (bankCardDault.bankCardLimit >= 10000 && (bankCardDault.bankCardLimit % 10000) == 0) {
            bankLimitStr = GHStringUtils.DecimalNumberParse("" + bankCardDault.bankCardLimit / 10000.0,0) + GHHelper.getInstance().getString(R.string.wan);
        } else if (bankCardDault.bankCardLimit >= 1000 && (bankCardDault.bankCardLimit % 1000) == 0) {
            bankLimitStr = GHStringUtils.DecimalNumberParse("" + bankCardDault.bankCardLimit / 1000.0,0) + GHHelper.getInstance().getString(R.string.qian);
        } else {
            bankLimitStr = bankCardDault.bankCardLimit + "";
        }
        getView().setBankLimit(String.format(GHHelper.getInstance().getString(R.string.bank_limit), bankLimitStr + ""));
        // false hides the no-default state now that a card is shown.
        getView().isShowBankDefault(false, bankCardList.size() > 0);
    }

    /**
     * Overlapping requests share one dialog: it is shown only when the count goes from 0 to 1.
     */
    private void showDialog() {
        L.i("showDialog");
        showLoadingNum++;
        if (this.loadingDialogFragment == null) {
            this.loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        if (showLoadingNum == 1) {
            this.loadingDialogFragment.show(getFManager(), "");
        }
    }

    /**
     * Dismisses only when the last open request ends, and only if isCallBack allows it.
     */
    private void closeDialog() {
        L.i("closeDialog");
        showLoadingNum--;
        if (showLoadingNum == 0) {
            if (this.loadingDialogFragment != null && isCallBack()) {
                this.loadingDialogFragment.dismiss();
            }
        }
    }

    /**
     * Returns false and toasts the first failed rule; empty input fails at once.
     */
    private boolean isCorrectInto() {
        boolean tOrF = true;
        String moneyStr = getView().getPurchaseAmount();
        if (StringUtils.isEmpty(moneyStr)) {
            tOrF = false;
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_amount));
        } else {
            final float money = Float.parseFloat(moneyStr);
            // Building both values from decimal text keeps the step check exact: 150 with a step
            // of 100 gives 1.5, so the field is reset to 1 * 100, shown as 100.0, and the check
            // fails.
            BigDecimal moneybig = new BigDecimal(moneyStr);
            BigDecimal accuratebig = new BigDecimal(Double.toString(purseSpec.amount_accurate));
            float moneyMode = moneybig.divide(accuratebig).floatValue();
            if (moneyMode != (int) moneyMode) {
                getView().setPurchaseAmount("" + (float) ((int) moneyMode * purseSpec.amount_accurate));
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.is_not_integer_multiples_str), purseSpec.amount_accurate));
                tOrF = false;
            } else if (purseStateBean.isSave) {
                if (money > purseSpec.amount_max) {
                    tOrF = false;
                    GHToast.show(String.format(GHHelper.getInstance().getString(R.string.purse_is_not_high_limit), "" + purseSpec.amount_max));
                } else if (money < purseSpec.amount_min) {
                    tOrF = false;
                    GHToast.show(String.format(GHHelper.getInstance().getString(R.string.purse_is_not_low_limit), "" + purseSpec.amount_min));
                } else if (bankCardDault != null && money > bankCardDault.bankCardLimit) {
                    tOrF = false;
                    GHToast.show(String.format(GHHelper.getInstance().getString(R.string.purse_is_not_high_limit), "" + bankCardDault.bankCardLimit));
                }
            } else if (money > (float) purseStateBean.purseMoney) {
                tOrF = false;
                GHToast.show(GHHelper.getInstance().getString(R.string.purse_no_money));
            }
        }

        return tOrF;
    }

    /**
     * Sets the buy button or bank prompt from the amount text; text that is empty, fails
     * ContantsConfig.NUMBER or is not above zero disables both.
     */
    @Override
    public void changeStateForText() {
        String moneyStr = getView().getPurchaseAmount();
        L.i("money:" + moneyStr+"-");
        if (StringUtils.isNotEmpty(moneyStr) && moneyStr.matches(ContantsConfig.NUMBER)) {
            Double money = Double.parseDouble(moneyStr);
            if (money > 0f) {
                // Over the maximum, saving toasts and clamps the field to amount_max; the minimum
                // check below still uses the typed value.
                if (purseStateBean.isSave) {
                    if (money > purseSpec.amount_max) {
                        GHToast.show(String.format(GHHelper.getInstance().getString(R.string.purse_is_not_high_limit), "" + purseSpec.amount_max));
                        getView().setPurchaseAmount("" + purseSpec.amount_max);
                    }
                    // At or above the minimum, the buy button is enabled when a default card
                    // exists, otherwise the bank-select prompt is made clickable; below it, the
                    // same control is disabled.
                    if (money >= purseSpec.amount_min) {
                        if (bankCardDault != null) {
                            getView().changGoBuyClickable(true);
                        } else {
                            getView().isShowClickableBank(true);
                        }
                    } else {
                        if (bankCardDault != null) {
                            getView().changGoBuyClickable(false);
                        } else {
                            getView().isShowClickableBank(false);
                        }
                    }
                } else {
                    // The other mode has no maximum clamp here; its balance bound is checked by
                    // isCorrectInto.
                    if (money >= purseSpec.amount_min) {
                        if (bankCardDault != null) {
                            getView().changGoBuyClickable(true);
                        } else {
                            getView().isShowClickableBank(true);
                        }
                    } else {
                        if (bankCardDault != null) {
                            getView().changGoBuyClickable(false);
                        } else {
                            getView().isShowClickableBank(false);
                        }
                    }
                }
            } else {
                getView().changGoBuyClickable(false);
                getView().isShowClickableBank(false);
            }
        } else {
            getView().changGoBuyClickable(false);
            getView().isShowClickableBank(false);
        }
    }

    /**
     * Placeholder with empty strings and zero limits, used until getPurseSpec loads the real spec.
     */
    PurseSpecApiBean.PurseSpecBean getPurseSpecBean() {
        PurseSpecApiBean.PurseSpecBean purseSpecBean = new PurseSpecApiBean.PurseSpecBean();
        purseSpecBean.agreement_url = "";
        purseSpecBean.amount_max = 0.0;
        purseSpecBean.amount_min = 0.0;
        purseSpecBean.expected_credited_date = "";
        purseSpecBean.expected_value_date = "";
        purseSpecBean.profit_credited_date = "";
        return purseSpecBean;
    }
}
