/*
 * Drives the screen for putting money into or taking it out of a fund purse, with
 * `purseStateBean.isSave` choosing purchase or redeem for every request and message.
 * `initPurseStateBean` must run first, since each other method reads that bean. `getBank` loads
 * the bound card and its single-payment limit, and `getRisk` loads risk prompt data.
 * `changeStateForText` checks the amount as it is typed. `getSmsCode` checks it again, may show a
 * risk prompt, and then opens the SMS code dialog. That dialog's callback sends the code request,
 * submits the order with the stored `money`, and on success opens the result screen.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.PayPurseSuccessfulActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.PayPurseIPresenter;
import com.dalmenix.application.ghactivityiview.PayPurseIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseBindBankCardApiBean;
import com.dalmenix.application.ghapibean.SMFundRedeemApiBean;
import com.dalmenix.application.ghapibean.SMFundSinglePurchaseBuyApiBean;
import com.dalmenix.application.ghbean.PurseBean;
import com.dalmenix.application.ghbean.PurseSuccessfullBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.PurseRecordDialogfragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.math.BigDecimal;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class PayPursePresenter extends GHPresenter<PayPurseIView> implements PayPurseIPresenter {
    private PurseRecordDialogfragment purseRecordDialogfragment;
    private PurseBean purseStateBean;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Counts open loading requests, so overlapping calls show one loading dialog and dismiss it
     * only when the last call closes.
     */
    private  int showLoadingNum = 0;
    /**
     * Bound-card response saved by `getBank`; the limit checks and the bank label in `success`
     * read it later.
     */
    SMFundPurchaseBindBankCardApiBean purchaseBindBankCardApiBean;
    /**
     * Amount stored by `isCorrectInto` and sent by `pushCode` as purchase amount or redeem shares.
     */
    double money;
    /**
     * Filled by `getRisk`; `getSmsCode` reads it on the purchase path, so `getRisk` has to finish
     * first.
     */
    public RiskInfoApiBean riskInfo;
    SMFundCodeDialogFragment smFundCodeDialogFragment;
    /**
     * Stores the purse state that all later calls depend on; call it before `getBank`, `getRisk`
     * or any amount check.
     */
    @Override
    public void initPurseStateBean(PurseBean purseStateBean) {
        this.purseStateBean = purseStateBean;
    }
    /**
     * Fetches the card bound for the current behaviour and shows its name, last four digits and
     * single limit; the loading dialog is closed in `finally` even when the request throws.
     */
    @Background
    @Override
    public void getBank() {
        try {
            showDialog();
            HashMap<String, String> mapForQueryString = new HashMap<>();
            // The server is asked for the card used for purchase or for redeem, depending on the
            // purse mode.
            if (purseStateBean.isSave)
                mapForQueryString.put("behaviour", "purchase");
            else
                mapForQueryString.put("behaviour", "redeem");
            purchaseBindBankCardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBindingBank(mapForQueryString);
            if (purchaseBindBankCardApiBean != null && purchaseBindBankCardApiBean.success) {
                // Label is bank name plus the last four card digits, e.g. card number ending 6789
                // gives "name (6789)".
                getView().setBank( purchaseBindBankCardApiBean.data.bank.bank.name+" ("+ purchaseBindBankCardApiBean.data.card_number.substring( purchaseBindBankCardApiBean.data.card_number.length() - 4,  purchaseBindBankCardApiBean.data.card_number.length())+")");
                String tempLimit = "";
                // Picks the largest exact unit: a limit of 50000 passes both tests here and shows
                // as "5" plus the ten-thousand string, 3000 shows as "3" plus the thousand string,
                // and 12345 is shown as the plain number.
                if ( purchaseBindBankCardApiBean.data.bank.single_limit >= 10000 &&  purchaseBindBankCardApiBean.data.bank.single_limit % 10000 == 0) {
                    tempLimit = GHStringUtils.DecimalNumberParse(( purchaseBindBankCardApiBean.data.bank.single_limit / 10000) + "", 0) + GHHelper.getInstance().getString(R.string.wan);
                } else if ( purchaseBindBankCardApiBean.data.bank.single_limit >= 1000 &&  purchaseBindBankCardApiBean.data.bank.single_limit % 1000 == 0) {
                    tempLimit = GHStringUtils.DecimalNumberParse(( purchaseBindBankCardApiBean.data.bank.single_limit / 1000) + "", 0) + GHHelper.getInstance().getString(R.string.qian);
                } else
                    tempLimit = "" +  purchaseBindBankCardApiBean.data.bank.single_limit;
                getView().setBankLimit(String.format(GHHelper.getInstance().getString(R.string.bank_limit), tempLimit));
            }
        } finally {
            closeDialog();
        }
    }

    /**
     * Asks for risk prompt data matching the purse's risk level and keeps the result in `riskInfo`
     * without touching the view.
     */
    @Background
    @Override
    public void getRisk() {
        HashMap<String, String> mapForQueryString = new HashMap<>();
        mapForQueryString.put("risk_level", purseStateBean.risk_level);
        riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(mapForQueryString);

    }

    /**
     * Validates the amount first; a redeem goes straight to the SMS code dialog, while a purchase
     * shows a risk prompt whenever the server sent a button URL or an info text.
     */
    @Override
    public void getSmsCode() {
        if (isCorrectInto()) {
            if (purseStateBean.isSave) {
                // With no button URL and no info text there is nothing to warn about, so the code
                // dialog opens directly.
                if (StringUtils.isEmpty(riskInfo.data.button.url) &&  StringUtils.isEmpty(riskInfo.data.info)) {
                    smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purseStateBean));
                    smFundCodeDialogFragment.show(getFManager(), "");
                } else {

                    // Confirm-button text falls back to the local "continue to purchase" string
                    // when the server sends none.
                    RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), riskInfo.data.button.text==null?GHHelper.getInstance().getString(R.string.continue_to_purchase):riskInfo.data.button.text, GHHelper.getInstance().getString(R.string.risk_prompt), riskInfo.data.info,"", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                        @Override
                        public void comfirm() {
                            // A button URL means the user must visit that page (e.g. an
                            // evaluation) instead of getting a code; otherwise confirming
                            // continues to the code dialog.
                            if( StringUtils.isNotEmpty(riskInfo.data.button.url)) {
                                Bundle bundle = new Bundle();
                                bundle.putString(WebForParameterActivity.URL,  riskInfo.data.button.url);
                                GHHelper.intentTo(WebForParameterActivity.class, bundle);
                            }else {
                                smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purseStateBean));
                                smFundCodeDialogFragment.show(getFManager(), "");
                            }

                        }

                        @Override
                        public void cancle() {

                        }
                    }).show(getFManager(), "");
                }
            }
            else {
                smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purseStateBean));
                smFundCodeDialogFragment.show(getFManager(), "");
            }
        }

    }

    /**
     * Callback the SMS code dialog uses for requesting a code, submitting the order, handling
     * errors and finishing; it holds its own `PurseBean` but reads `money` and the bound-card data
     * from the outer presenter.
     */
    public class SMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        PurseBean purseBean;
        public SMFundCodeDialogFragmentCallBack(PurseBean  purseBean){
            this.purseBean =purseBean;
        }
        /**
         * Requests the SMS code from the purchase or the redeem endpoint, keyed by the fund code.
         */
        @Override
        public void getCode() {
            HashMap<String, String> mapForQueryString = new HashMap<>();
            mapForQueryString.put("code",  purseBean.code);
            if(  purseBean.isSave)
                GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms(mapForQueryString);
            else
                GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundRedeemSms(mapForQueryString);
        }

        /**
         * Submits the order with the entered auth code and returns true only when a non-null
         * response reports success.
         */
        @Override
        public boolean pushCode(String code) {

            HashMap<String, String> mapForQueryString = new HashMap<>();
            mapForQueryString.put("fund_code",  purseBean.code);
            if( purseBean.isSave) {
                SMFundSinglePurchaseBuyApiBean smFundSinglePurchaseBuyApiBean;
                // The double is sent as its string form, e.g. 12.34 becomes "12.34" and 100
                // becomes "100.0".
                mapForQueryString.put("amount",   money+ "");
                mapForQueryString.put("auth_code", code);

                smFundSinglePurchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSingleBuy(mapForQueryString);
                if (smFundSinglePurchaseBuyApiBean != null && smFundSinglePurchaseBuyApiBean.success) {

                    return true;
                }
                else
                    return false;
            }
            else {
                SMFundRedeemApiBean smFundRedeemApiBean;
                mapForQueryString.put("shares",   money + "");
                mapForQueryString.put("auth_code", code);

                smFundRedeemApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().SMFundRedeem(mapForQueryString);
                if (smFundRedeemApiBean != null && smFundRedeemApiBean.success) {
                    return true;
                }
                else
                    return false;
            }
        }

        /**
         * Parses the error body as `CallBackFailure`; if parsing throws, a data error toast is
         * shown and the dialog stays open.
         */
        @Override
        public void httpError(GHError error, SecurityCodeIView securityCodeIView) {
            CallBackFailure failure;
            try {
                failure = error.getBodyAs(CallBackFailure.class);
            }catch (RuntimeException runtimeException){
                failure = null;
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            // The code dialog is dismissed with `false` for any failed response except errno 6205,
            // where it stays open.
            if (failure != null &&!failure.success && 6205 != failure.errno) {
                if (securityCodeIView != null) {
                    securityCodeIView.myFragmentDismiss(false);
                }
            }
        }

        /**
         * Builds the result bean from the stored amount and bank label, launches the result screen
         * and closes this one; it needs `getBank` to have stored the bound card.
         */
        @Override
        public void success() {
            PurseSuccessfullBean purseSuccessfullBean = new PurseSuccessfullBean();
            purseSuccessfullBean.money = money;
            purseSuccessfullBean.bank = purchaseBindBankCardApiBean.data.bank.bank.name+" ("+ purchaseBindBankCardApiBean.data.card_number.substring( purchaseBindBankCardApiBean.data.card_number.length() - 4,  purchaseBindBankCardApiBean.data.card_number.length())+")";
            if (purseBean.isSave) {
                purseSuccessfullBean.isSave = true;
            } else {
                purseSuccessfullBean.isSave = false;
                // For a redeem the result also carries the purse's total redeemable amount.
                purseSuccessfullBean.total_money = purseBean.redeem_amount;
            }
            PayPurseSuccessfulActivity.invoke(purseSuccessfullBean);
            getView().activityFinish();
        }

        @Override
        public void cancle() {

        }
    }

    /**
     * Creates the dialog once and reuses it; only the first of overlapping calls shows it.
     */
    private void showDialog() {
        L.i("showDialog");
        showLoadingNum++;
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        if (showLoadingNum == 1)
            loadingDialogFragment.show(getFManager(), "");
    }

    /**
     * Dismisses only when the counter drops back to zero, the dialog exists and `isCallBack()` is
     * true.
     */
    private void closeDialog() {
        L.i("closeDialog");
        showLoadingNum--;
        if (showLoadingNum == 0)
            if (loadingDialogFragment != null)
                if (isCallBack())
                    loadingDialogFragment.dismiss();
    }

    /**
     * Final amount check before asking for a code: it rejects empty input, trims input with more
     * than two decimals, stores the amount, and then applies the mode's range rules, showing a
     * toast for each rejection.
     */
    private boolean isCorrectInto() {
        String money = getView().getPurchaseAmount();
        if (StringUtils.isEmpty(money)) {
            if (purseStateBean.isSave)
                GHToast.show(GHHelper.getInstance().getString(R.string.please_input_amount));
            else
                GHToast.show(GHHelper.getInstance().getString(R.string.please_output_amount));
            return false;
        }
        double dMoney = Double.parseDouble(money);
        BigDecimal b2 = new BigDecimal(Double.toString(0.01));
        // Amount in cents: "12.345" gives 1234.5, which is not whole, so the field is rewritten to
        // 12.34 and the user must confirm again.
        float percent = new BigDecimal(money).divide(b2).floatValue();
        // Amounts with more than two decimals are truncated to cents
        if (percent != (int)percent) {
            getView().setPurchaseAmount((float) (0.01 * ((int) percent))+"");
            return false;
        }
        // Stored before the range checks below, so a rejected amount still replaces the previous
        // value.
        this.money = dMoney;
        if (purseStateBean.isSave) {
            if (dMoney < purseStateBean.purchase_amount_min) {
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.purse_is_not_low_limit), purseStateBean.purchase_amount_min + ""));
                return false;
            } else if (purchaseBindBankCardApiBean != null && dMoney > purchaseBindBankCardApiBean.data.bank.single_limit) {
                GHToast.show(String.format(GHHelper.getInstance().getString(R.string.purse_is_not_high_limit), purchaseBindBankCardApiBean.data.bank.single_limit + ""));
                return false;
            }
        } else {
            if (dMoney > purseStateBean.redeem_amount) {
                GHToast.show(GHHelper.getInstance().getString(R.string.purse_redeem_more_than_amount));
                return false;
            } else if (dMoney < purseStateBean.redeem_amount_min) {
                GHToast.show(GHHelper.getInstance().getString(R.string.purse_redeem_less_100));
                return false;
            } else if (purseStateBean.redeem_amount - dMoney < purseStateBean.redeem_amount_min) {
                if (purseStateBean.redeem_amount == dMoney)
                    return true;
                else {
                    GHToast.show(GHHelper.getInstance().getString(R.string.purse_redeem_left_less_100));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Live check while typing that turns the buy button on or off using the same rules as
     * `isCorrectInto` without toasts, except that a purchase above the card limit is reset to the
     * limit; it reads the bound-card data, so `getBank` must have loaded it.
     */
    @Override
    public void changeStateForText() {
        String money = getView().getPurchaseAmount();
        L.i("money:"+money+"-");
        if (StringUtils.isNotEmpty(money)) {
            Double dMoney = Double.parseDouble(money);
            if (dMoney > 0) {
                if (purseStateBean.isSave) {
                    if (dMoney > purchaseBindBankCardApiBean.data.bank.single_limit) {
                        GHToast.show(String.format(GHHelper.getInstance().getString(R.string.purse_is_not_high_limit), purchaseBindBankCardApiBean.data.bank.single_limit + ""));
                        // Replacing the text with the limit will normally re-run this check on the
                        // capped value, so this pass returns without changing the button.
                        getView().setPurchaseAmount(purchaseBindBankCardApiBean.data.bank.single_limit + "");
                        return;
                    } else if (dMoney < purseStateBean.purchase_amount_min) {

                        // Zero or negative amounts skip all branches and leave the button as it
                        // was.
                        getView().changGoBuyClickable(false);
                    } else
                        getView().changGoBuyClickable(true);
                } else {
                     if (dMoney > purseStateBean.redeem_amount) {
                        getView().changGoBuyClickable(false);
                    } else if (dMoney < purseStateBean.redeem_amount_min) {
                        getView().changGoBuyClickable(false);
                    } else if (purseStateBean.redeem_amount - dMoney < purseStateBean.redeem_amount_min) {
                         if (purseStateBean.redeem_amount == dMoney)
                             getView().changGoBuyClickable(true);
                         else
                             getView().changGoBuyClickable(false);
                    } else
                         getView().changGoBuyClickable(true);
                }
            }
        } else {
             // Empty input always disables the button.
             getView().changGoBuyClickable(false);
        }
    }


}
