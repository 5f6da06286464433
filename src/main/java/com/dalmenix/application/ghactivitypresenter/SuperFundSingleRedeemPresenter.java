/*
 * Drives a fund redemption screen. getRisk and getBank fetch risk information and the list of
 * redeem sources, and getSmsCode later reads both the stored risk response and a chosen source.
 * getSmsCode checks the entered shares and may first show a risk prompt, then opens an SMS code
 * dialog whose callback submits the redemption and opens the result screen. getConfirmDate and
 * getBank push their results to the view. Call getRisk before getSmsCode and getBank before
 * getBankList, because each later call reads a field that the earlier one sets.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.CashTreasureDrawResultActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.SuperFundSingleRedeemIPresenter;
import com.dalmenix.application.ghactivityiview.SuperFundSingleRedeemIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.CashTreasureBankApiBean;
import com.dalmenix.application.ghapibean.CashTreasurePurchaseFinishApiBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghbean.CashTreasurePurchaseParmBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

/**
 * Presenter for a single redemption. It holds state shared between background fetches and later UI
 * actions.
 */
public class SuperFundSingleRedeemPresenter extends GHPresenter<SuperFundSingleRedeemIView> implements SuperFundSingleRedeemIPresenter {
    /**
     * The SMS code dialog currently shown. It is set on each path that shows it, and pushCode
     * reads it to hide the keyboard.
     */
    SMFundCodeDialogFragment smFundCodeDialogFragment;
    /**
     * Risk response from getRisk. It stays null until that call completes, and getSmsCode shows no
     * dialog while it is null.
     */
    private RiskInfoApiBean riskInfo;
    /**
     * Redeem sources built by getBank. It is null until the first getBank call, and each later
     * call replaces it.
     */
    private ArrayList<FundPurchaseItemBean> bankInfos;
    public static String money;

    @Override
    @Background
    public void getRisk(String risk_level) {
        HashMap<String, String> map = new HashMap<>();
        map.put("risk_level", "R1");
        this.riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(map);
    }

    /**
     * Checks the shares text, then shows either the SMS code dialog or a risk prompt that can lead
     * to it. If the source has no positive availableAmount, nothing is shown, not even a toast.
     */
    @Override
    public void getSmsCode(String shares, FundRedeemBean fundRedeemBean, final FundPurchaseItemBean fundPurchaseItemBean) {
        if (StringUtils.isEmpty(shares)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.super_fund_redeem_empty));
        } else if (fundPurchaseItemBean.availableAmount > 0) {
            // Text that is not a number gets its own toast and stops here, so the amount
            // comparison below always has a parsed value.
            double mShares = 0;
            try {
                mShares = Double.parseDouble(shares);
            } catch (NumberFormatException e) {
                GHToast.show(GHHelper.getInstance().getString(R.string.sm_redeem_num_error));
                return;
            }
            // With availableAmount 100 and shares "150", 150 > 100, so the max-share toast is
            // shown and no dialog opens. Shares "100" passes.
            if (mShares > fundPurchaseItemBean.availableAmount) {
                GHToast.show(GHHelper.getInstance().getString(R.string.max_redeemable_share));
            } else if (this.riskInfo != null && this.riskInfo.success) {
                // The risk prompt is skipped only when there is no button URL and no info text.
                // Otherwise the prompt below is shown first.
                if (StringUtils.isEmpty(this.riskInfo.data.button.url) && StringUtils.isEmpty(this.riskInfo.data.info)) {
                    //判断需要显示的notice
                    this.smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(fundRedeemBean, fundPurchaseItemBean, shares));
                    Bundle bundle = new Bundle();
                    // The notice tells the user the SMS goes to the logged-in user's phone,
                    // formatted through GHStringUtils.getPhone.
                    bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, new Object[]{GHStringUtils.getPhone(LocalUserBean.getIntance().mobile)}));
                    this.smFundCodeDialogFragment.setArguments(bundle);
                    VdsAgent.showDialogFragment(this.smFundCodeDialogFragment, this.getFManager(), "");
                } else {
                    // The positive button uses the server's button text when present, or a default
                    // "continue" string, and the prompt body is the server's info text.
                    RiskEvaluationDialogFragment fragment = RiskEvaluationDialogFragment.newInstance(
                            GHHelper.getInstance().getString(R.string.cancle),
                            null != this.riskInfo.data.button.text ? this.riskInfo.data.button.text : GHHelper.getInstance().getString(R.string.continue_to_redem),
                            GHHelper.getInstance().getString(R.string.risk_prompt),
                            this.riskInfo.data.info,
                            "",
                            new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                                @Override
                                public void cancle() {
                                }

                                // Confirming opens the server URL in a web page when one is given.
                                // In that case no SMS dialog is shown and the redemption does not
                                // continue here. Without a URL it opens the same SMS dialog as the
                                // direct path.
                                @Override
                                public void comfirm() {
                                    if (StringUtils.isNotEmpty(riskInfo.data.button.url)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString(WebForParameterActivity.URL, riskInfo.data.button.url);
                                        GHHelper.intentTo(WebForParameterActivity.class, bundle);
                                    } else {
                                        smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(fundRedeemBean, fundPurchaseItemBean, shares));
                                        Bundle bundle = new Bundle();
                                        bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, new Object[]{GHStringUtils.getPhone(LocalUserBean.getIntance().mobile)}));
                                        smFundCodeDialogFragment.setArguments(bundle);
                                        VdsAgent.showDialogFragment(smFundCodeDialogFragment, getFManager(), "");
                                    }

                                }
                            });
                    VdsAgent.showDialogFragment(fragment, this.getFManager(), "");
                }
            }
        }
    }

    @Override
    @Background
    public void getConfirmDate(String fund_code, boolean is_wallet) {
        HashMap map = new HashMap();
        if (is_wallet) {
            // The server receives the wallet flag as the integer 1 or 0.
            map.put("is_wallet", 1);
        } else {
            map.put("is_wallet", 0);
        }
        SMFundPurchaseFinishApiBean callback = GHHttpHepler.getInstance().getHttpIServiceForLogin().getConfirmDate(fund_code, map);
        if (null != callback && callback.success) {
            getView().setDate(callback.data.confirm_date);
        }
    }

    @Override
    @Background
    public void getBank(String fund_code) {
        bankInfos = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("behaviour", "redeem");
        hashMap.put("fund_code", fund_code);
        try {
            CashTreasureBankApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashFundBanks(hashMap);
            if (null != apiBean && apiBean.success && null != apiBean.data) {
                // flag is true only before the first item is added, so at most one item across
                // both loops gets an is_checked tag. With 2 fund accounts and 1 card, only the
                // first fund account is tagged "is_crash_checked". With no fund accounts and 2
                // cards, the first card is tagged "is_bank_checked".
                boolean flag = true;
                if (null != apiBean.data.super_cash_fund && 0 < apiBean.data.super_cash_fund.size()) {
                    for (CashTreasureBankApiBean.Cashbank apiBank : apiBean.data.super_cash_fund) {
                        FundPurchaseItemBean itemBean = new FundPurchaseItemBean();
                        itemBean.trade_account = apiBank.trade_account;
                        itemBean.bankIcon = apiBank.bank.bank.icon_url.hdpi;
                        if (flag) {
                            itemBean.is_checked = "is_crash_checked";
                        }
                        // The name is built from a fixed product label plus the bank name and card
                        // number. isCrash marks these entries as wallet sources, and it is sent
                        // later as is_wallet.
                        itemBean.bankName = GHStringUtils.getBankAndNum("超级现金宝" + "-" + apiBank.bank.bank.name, apiBank.card_number);
                        itemBean.availableAmount = apiBank.super_cash_account.money;
                        itemBean.isCrash = true;
                        itemBean.singleAmount = apiBank.bank.single_limit;
                        itemBean.dayAmount = apiBank.bank.day_limit;
                        itemBean.uid = apiBank.card_number;
                        itemBean.discount = apiBank.super_cash_account.discount;
                        bankInfos.add(itemBean);
                        flag = false;
                    }
                }
                // Bank card items take their available amount from the card's money and carry no
                // discount.
                if (null != apiBean.data.bankcard && 0 < apiBean.data.bankcard.size()) {
                    for (CashTreasureBankApiBean.CashTreasureBank apiBank : apiBean.data.bankcard) {
                        FundPurchaseItemBean itemBean = new FundPurchaseItemBean();
                        itemBean.trade_account = apiBank.trade_account;
                        itemBean.bankIcon = apiBank.bank.bank.icon_url.hdpi;
                        itemBean.singleAmount = apiBank.bank.single_limit;
                        itemBean.dayAmount = apiBank.bank.day_limit;
                        itemBean.availableAmount = apiBank.money;
                        itemBean.uid = apiBank.card_number;
                        if (flag) {
                            itemBean.is_checked = "is_bank_checked";
                        }
                        itemBean.bankName = GHStringUtils.getBankAndNum(apiBank.bank.bank.name, apiBank.card_number);
                        itemBean.isCrash = false;
                        bankInfos.add(itemBean);
                        flag = false;
                    }
                }
            }
        } finally {
            // The finally block runs on success, on a failed response and on an exception. The
            // content view is shown on every path, and the first source is preselected only if any
            // were built.
            getView().showContent();
            if (0 < bankInfos.size()) {
                getView().setBankInfo(bankInfos.get(0));
            }
        }
    }

    /**
     * Returns the list from the most recent getBank call, or null if getBank has not run.
     */
    @Override
    public ArrayList<FundPurchaseItemBean> getBankList() {
        return bankInfos;
    }

    /**
     * Keeps the redemption inputs taken when the dialog is created, so each dialog submits the
     * fund, share count and source that were checked in getSmsCode.
     */
    public class MySMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {

        /**
         * 交易购买信息
         */
        private CashTreasurePurchaseFinishApiBean purchaseBuyApiBean;
        private FundRedeemBean fundRedeemBean;
        private FundPurchaseItemBean fundPurchaseItemBean;
        private String shares;

        public MySMFundCodeDialogFragmentCallBack(FundRedeemBean fundRedeemBean, FundPurchaseItemBean fundPurchaseItemBean, String shares) {
            this.fundRedeemBean = fundRedeemBean;
            this.fundPurchaseItemBean = fundPurchaseItemBean;
            this.shares = shares;
        }

        /**
         * Asks the server to send the redemption SMS code. The response is not examined.
         */
        @Override
        public void getCode() {
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getSMFundRedeemSms();
        }

        /**
         * Hides the keyboard, then submits the redemption with the entered code. It returns true
         * only for a non-null, successful response.
         */
        @Override
        public boolean pushCode(String code) {
            if (null != smFundCodeDialogFragment) {
                GHAppUtils.hideSoftInputFromWindow(smFundCodeDialogFragment.getContentView());
            }
            HashMap<String, String> options = new HashMap<>();
            options.put("fund_code", fundRedeemBean.fundCode);
            options.put("amount", shares);
            options.put("auth_code", code);
            // Concatenating the boolean sends is_wallet as the text "true" or "false".
            options.put("is_wallet", fundPurchaseItemBean.isCrash + "");
            options.put("trade_account", fundPurchaseItemBean.trade_account);
            // The response is kept because success() passes it to the result screen, so success
            // must run after a successful pushCode.
            purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().redeemCashTreasure(options);
            return null != purchaseBuyApiBean && purchaseBuyApiBean.success;
        }

        /**
         * Builds the result summary and opens the draw result screen, then finishes the current
         * activity.
         */
        @Override
        public void success() {
            CashTreasurePurchaseParmBean bean = new CashTreasurePurchaseParmBean("super_fund_redeem");
            bean.name = fundRedeemBean.fundName;
            // shares parses here because getSmsCode already rejected text that Double.parseDouble
            // cannot read.
            bean.amount = Double.parseDouble(shares);
            if (fundPurchaseItemBean.isCrash) {
                bean.type_text = GHHelper.getInstance().getString(R.string.conversion_record_goto);
                bean.type_color = "#A3BED3";
            } else {
                bean.type_text = GHHelper.getInstance().getString(R.string.redemption);
                bean.type_color = "#81c784";
            }
            bean.pay = fundPurchaseItemBean.bankName;
            bean.is_crash = fundPurchaseItemBean.isCrash;
            Bundle bundle = new Bundle();
            bundle.putSerializable("purchase_info", bean);
            bundle.putSerializable(CashTreasureDrawResultActivity.PURCHASE_INFO_PROGRESS, purchaseBuyApiBean);
            GHHelper.intentTo(CashTreasureDrawResultActivity.class, bundle);
            // The current activity is finished after the result screen starts, so going back does
            // not return to the redemption form.
            GHHelper.getScreenHelper().currentActivity().finish();
        }

        @Override
        public void cancle() {
        }

        /**
         * Reads the error body as a CallBackFailure. A failure with any errno other than 6205
         * dismisses the code view with false.
         */
        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
            CallBackFailure callBackFailure = null;
            try {
                callBackFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException e) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            // An error with errno 6205, or a body that reports success, leaves the code view open.
            if (null != callBackFailure && !callBackFailure.success && 6205 != callBackFailure.errno) {
                if (null == mySecurityCodeIView) {
                    return;
                } else {
                    mySecurityCodeIView.myFragmentDismiss(false);
                }

            }
        }
    }
}
