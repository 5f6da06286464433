/*
 * Drives the purchase screen for a regular investment plan: it loads the payment sources, quotes
 * fees and confirmation dates, checks the risk prompt, and then runs the SMS-code purchase.
 * initData must run first, because getFee and the code callback read the stored plan parameters,
 * and getRisk returns early without them. getRisk must finish before getSmsCode, which does
 * nothing unless the stored risk response succeeded. The code dialog's callback sends the buy
 * request and keeps the response in a shared field. On success it opens the result screen with
 * that response and closes the current activity.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.CashTreasureDrawResultActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.SmileRegularInvestIPresenter;
import com.dalmenix.application.ghactivityiview.SmileRegularInvestIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.CashTreasureBankApiBean;
import com.dalmenix.application.ghapibean.CashTreasurePurchaseFinishApiBean;
import com.dalmenix.application.ghapibean.FundFeeApiBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghbean.CashTreasurePurchaseParmBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;
import com.lanbelio.trace.Track;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class SmileRegularInvestPresenter extends GHPresenter<SmileRegularInvestIView> implements SmileRegularInvestIPresenter {
    /**
     * Plan parameters given by initData; they supply plan_id, risk_level and the per-period amount
     * single_money.
     */
    private SMFundPurchaseParmBean purchaseParmBean;
    /**
     * Payment sources built by getBank, with wallet accounts first and bank cards after; a new
     * list replaces the old one on each call, so getBankList hands out that current instance.
     */
    private ArrayList<FundPurchaseItemBean> bankInfos;
    /**
     * Buy response written by the callback's pushCode and read by its success, which passes it on
     * to the result screen.
     */
    private CashTreasurePurchaseFinishApiBean purchaseBuyApiBean;
    /**
     * Trade account of the source chosen in getSmsCode; pushCode sends this shared value rather
     * than reading the account from its own item.
     */
    private String trade_account;
    /**
     * Last count of periods given to getFee or getSmsCode; each code callback keeps its own copy,
     * fixed when it is created.
     */
    private int times = 1;
    /**
     * Risk-prompt response from getRisk; it is null until that call returns, and getSmsCode bails
     * out while it is null or unsuccessful.
     */
    public RiskInfoApiBean riskInfo;
    SMFundCodeDialogFragment smFundCodeDialogFragment;

    @Override
    @Background
    public void getBank() {
        // The list is reset before the request so the finally block always has a list to read,
        // even when the call throws.
        bankInfos = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("behaviour", "buy");
        hashMap.put("fund_code", "p_smile");
        try {
            CashTreasureBankApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashFundBanks(hashMap);
            if (apiBean != null && apiBean.success && apiBean.data != null) {
                // the first entry in the list is preselected
                boolean flag = true;
                if (apiBean.data.super_cash_fund != null && apiBean.data.super_cash_fund.size() > 0) {
                    for (CashTreasureBankApiBean.Cashbank apiBank : apiBean.data.super_cash_fund) {
                        FundPurchaseItemBean itemBean = new FundPurchaseItemBean();
                        itemBean.bankIcon = apiBank.bank.bank.icon_url.hdpi;
                        if (flag) {
                            itemBean.is_checked = "is_crash_checked";
                        }
                        // Wallet entries get a fixed prefix before the bank name, and
                        // getBankAndNum combines that name with the card number.
                        itemBean.bankName = GHStringUtils.getBankAndNum("现金宝-" + apiBank.bank.bank.name, apiBank.card_number);
                        itemBean.availableAmount = apiBank.super_cash_account.money;
                        itemBean.isCrash = true;
                        itemBean.singleAmount = apiBank.bank.single_limit;
                        itemBean.dayAmount = apiBank.bank.day_limit;
                        itemBean.uid = apiBank.card_number;
                        itemBean.trade_account = apiBank.trade_account;
                        itemBean.discount = apiBank.super_cash_account.discount;
                        bankInfos.add(itemBean);
                        flag = false;
                    }
                }
                if (apiBean.data.bankcard != null && apiBean.data.bankcard.size() > 0) {
                    for (CashTreasureBankApiBean.CashTreasureBank apiBank : apiBean.data.bankcard) {
                        FundPurchaseItemBean itemBean = new FundPurchaseItemBean();
                        // flag is still true here only when no wallet entry was added, so a bank
                        // card is preselected only in that case.
                        if (flag) {
                            itemBean.is_checked = "is_bank_checked";
                        }
                        itemBean.bankIcon = apiBank.bank.bank.icon_url.hdpi;
                        itemBean.singleAmount = apiBank.bank.single_limit;
                        itemBean.dayAmount = apiBank.bank.day_limit;
                        itemBean.bankName = GHStringUtils.getBankAndNum(apiBank.bank.bank.name, apiBank.card_number);
                        itemBean.isCrash = false;
                        itemBean.uid = apiBank.card_number;
                        itemBean.trade_account = apiBank.trade_account;
                        itemBean.discount = apiBank.discount;
                        bankInfos.add(itemBean);
                        flag = false;
                    }
                }
            }
        } finally {
            // This runs on success, on an empty response and on an exception alike, so the view
            // leaves its loading state and gets the first source, or null when none was found; an
            // exception still propagates after this block.
            getView().showContent();
            if (bankInfos.size() > 0) {
                getView().setBankInfo(bankInfos.get(0));
            } else {
                getView().setBankInfo(null);
            }
        }
    }

    @Override
    public ArrayList<FundPurchaseItemBean> getBankList() {
        return bankInfos;
    }

    @Override
    @Background
    public void getFee(String trade_account, boolean isCrash, int times) {
        HashMap<String, String> bodyMap = new HashMap<>();
        this.times = times;
        bodyMap.put("plan_id", purchaseParmBean.plan_id);
        bodyMap.put("times", "" + this.times);
        bodyMap.put("trade_account", trade_account);
        // is_wallet is "1" for a wallet source and "0" for a bank card, the same encoding that
        // pushCode uses.
        if (isCrash) {
            bodyMap.put("is_wallet", "1");
        } else {
            bodyMap.put("is_wallet", "0");
        }
        FundFeeApiBean feeApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFee("plan", bodyMap);
        // On a failed or null response the view keeps its previous fee and nothing is reported.
        if (feeApiBean != null && feeApiBean.success) {
            getView().setFee(feeApiBean.data.fare, feeApiBean.data.fare_rate, feeApiBean.data.market_fare_rate, feeApiBean.data.discount);
        }
    }

    @Override
    @Background
    public void getConfirmDate(String fund_code, boolean is_wallet) {
        // This is a raw map with Integer values, unlike the String maps used by the other
        // requests.
        HashMap hashMap = new HashMap<>();
        if (is_wallet) {
            hashMap.put("is_wallet", 1);
        } else {
            hashMap.put("is_wallet", 0);
        }
        SMFundPurchaseFinishApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getConfirmDate(fund_code, hashMap);
        // A failed or null response leaves the shown date unchanged.
        if (apiBean != null && apiBean.success) {
            getView().setDate(apiBean.data.confirm_date);
        }

    }

    @Override
    public void initData(SMFundPurchaseParmBean purchaseParmBean) {
        this.purchaseParmBean = purchaseParmBean;
    }

    @Override
    @Background
    public void getRisk() {
        // Without plan parameters there is no risk level to send, so riskInfo stays as it was.
        if (purchaseParmBean == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("risk_level", purchaseParmBean.risk_level);
        riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(map);
    }

    @Override
    public void getSmsCode(int times, FundPurchaseItemBean fundPurchaseItemBean) {
        // Does nothing until initData and a successful getRisk have both run.
        if (purchaseParmBean == null || riskInfo == null || !riskInfo.success) return;
        this.times = times;
        // This is the total shown in the dialog; for example, single_money 500 and times 3 give
        // 1500.
        double money = purchaseParmBean.single_money * times;
        trade_account = fundPurchaseItemBean.trade_account;

        Bundle bundle = new Bundle();
        bundle.putString("invest_money", GHHelper.getInstance().getString(R.string.smile_regular_money_format, money));
        bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, GHStringUtils.phoneSmsDes(LocalUserBean.getIntance().mobile)));
        bundle.putBoolean("color_flag", true);
        // With neither a prompt text nor a link, the risk dialog is skipped and the code dialog
        // opens directly.
        if (StringUtils.isEmpty(riskInfo.data.button.url) && StringUtils.isEmpty(riskInfo.data.info)) {
            smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purchaseParmBean, times, fundPurchaseItemBean));
            smFundCodeDialogFragment.setArguments(bundle);
            smFundCodeDialogFragment.show(getFManager(), "");
        } else {
            // The confirm label falls back to a default string when the server gives no button
            // text; cancel only closes the prompt.
            RiskEvaluationDialogFragment fragment = RiskEvaluationDialogFragment.newInstance(
                    GHHelper.getInstance().getString(R.string.cancle),
                    riskInfo.data.button.text == null ? GHHelper.getInstance().getString(R.string.continue_to_purchase) : riskInfo.data.button.text,
                    GHHelper.getInstance().getString(R.string.risk_prompt),
                    riskInfo.data.info,
                    "",
                    new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                        @Override
                        public void cancle() {
                        }

                        @Override
                        public void comfirm() {
                            // A link sends the user to a web page instead of the code dialog, so
                            // no purchase starts on this path.
                            if (StringUtils.isNotEmpty(riskInfo.data.button.url)) {
                                Bundle bundle = new Bundle();
                                bundle.putString(WebForParameterActivity.URL, riskInfo.data.button.url);
                                GHHelper.intentTo(WebForParameterActivity.class, bundle);
                            } else {
                                // Reuses the arguments bundle built in getSmsCode; times here is
                                // that method's parameter, not the field.
                                smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purchaseParmBean, times, fundPurchaseItemBean));
                                smFundCodeDialogFragment.setArguments(bundle);
                                smFundCodeDialogFragment.show(getFManager(), "");
                            }
                        }
                    }
            );
            fragment.show(getFManager(), "");
        }
    }

    /**
     * Callback for the code dialog. It fixes the plan, count and source at creation, so later
     * changes to the presenter's times do not alter this purchase, though trade_account and
     * purchaseBuyApiBean are still shared with the presenter.
     */
    public class SMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        private SMFundPurchaseParmBean purchaseParmBean;
        private FundPurchaseItemBean fundPurchaseItemBean;
        int times = 1;

        public SMFundCodeDialogFragmentCallBack(SMFundPurchaseParmBean purchaseParmBean, int times, FundPurchaseItemBean fundPurchaseItemBean) {
            this.purchaseParmBean = purchaseParmBean;
            this.fundPurchaseItemBean = fundPurchaseItemBean;
            this.times = times;
        }

        /**
         * Result of the last pushCode; it is true only when the buy response came back successful.
         */
        boolean TAG = false;

        @Override
        public void getCode() {
            // Asks the server to send a purchase SMS; the response is ignored.
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms();
        }

        /**
         * Sends the entered code with the plan, count, account and wallet flag, and returns
         * whether the buy succeeded.
         */
        @Override
        public boolean pushCode(String code) {
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("plan_id", purchaseParmBean.plan_id);
            bodyMap.put("auth_code", code);
            bodyMap.put("times", "" + times);
            bodyMap.put("trade_account", trade_account);
            if (fundPurchaseItemBean.isCrash) {
                bodyMap.put("is_wallet", "1");
            } else {
                bodyMap.put("is_wallet", "0");
            }
            purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBuy(bodyMap);
            if (purchaseBuyApiBean != null && purchaseBuyApiBean.success) TAG = true;
            else TAG = false;
            return TAG;
        }

        @Override
        public void success() {
            // Recomputes the same total as getSmsCode from the count fixed in this callback.
            double money = purchaseParmBean.single_money * times;
            CashTreasurePurchaseParmBean bean = new CashTreasurePurchaseParmBean("super_fund_purchase");
            bean.name = GHHelper.getString(R.string.smile_fund);
            bean.amount = money;
            // Wallet purchases get the conversion label and colour and set is_crash, while card
            // purchases keep the default is_crash.
            if (fundPurchaseItemBean.isCrash) {
                bean.type_text = GHHelper.getInstance().getString(R.string.conversion_record_into);
                bean.type_color = "#FFB574";
                bean.is_crash = true;
            } else {
                bean.type_text = GHHelper.getInstance().getString(R.string.subscription);
                bean.type_color = "#EF9A9A";
            }
            bean.bottom_button_color = GHHelper.getColor(R.color.GHFFDA5162);
            bean.pay = fundPurchaseItemBean.bankName;
            Bundle bundle = new Bundle();
            bundle.putSerializable("purchase_info", bean);
            // This is the response stored by the preceding successful pushCode.
            bundle.putSerializable(CashTreasureDrawResultActivity.PURCHASE_INFO_PROGRESS, purchaseBuyApiBean);
            GHHelper.intentTo(CashTreasureDrawResultActivity.class, bundle);
            // Closes the current activity after starting the result screen, so the purchase form
            // is not left behind it.
            GHHelper.getScreenHelper().currentActivity().finish();
            // Records the purchase under a plan id prefixed with "sm", together with the total
            // amount.
            Track.onPurchase(LocalUserBean.getIntance().uid, "sm" + purchaseParmBean.plan_id, 0.0, money, true);
        }

        @Override
        public void cancle() {

        }

        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
            // Stays null when the error body cannot be parsed; that case shows a toast and does
            // nothing more.
            CallBackFailure callBackFailure = null;
            try {
                callBackFailure = ghError.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException e) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));

            }
            if (callBackFailure != null && !callBackFailure.success) {
                // Any failure other than errno 6205 dismisses the code dialog with false, while
                // 6205 leaves the dialog open.
                if (6205 != callBackFailure.errno && mySecurityCodeIView != null) {//fragment close
                    mySecurityCodeIView.myFragmentDismiss(false);
                }
            }
        }
    }
}
