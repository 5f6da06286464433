/*
 * Drives a fund purchase screen: it loads payment sources, fee rates, the confirmation date and a
 * risk notice from the HTTP service, and pushes the results into the SuperFundPurchaseIView.
 * initData must run first, because getFee, getBank, getRisk and the SMS callback all read
 * purchaseParmBean. getRisk fills riskInfo, and getSmsCode does nothing until that holds a
 * successful response; it then shows either a risk prompt or the SMS-code dialog. The inner
 * callback requests the SMS code and submits the purchase using the amount stored in the static
 * money field. On success it opens the result screen and finishes the current activity.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.CashTreasureDrawResultActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.SuperFundPurchaseIPresenter;
import com.dalmenix.application.ghactivityiview.SuperFundPurchaseIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.CashTreasureBankApiBean;
import com.dalmenix.application.ghapibean.CashTreasurePurchaseFinishApiBean;
import com.dalmenix.application.ghapibean.FundFeeApiBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghbean.CashTreasurePurchaseParmBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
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

public class SuperFundPurchasePresenter extends GHPresenter<SuperFundPurchaseIView> implements SuperFundPurchaseIPresenter {
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Purchase parameters set by initData. When fof_code is non-empty it is used instead of
     * fund_code wherever a fund code is sent, except in getConfirmDate, which takes its code from
     * the caller.
     */
    private FundPurchaseParmBean purchaseParmBean;
    /**
     * Response stored by getRisk. It stays null until that request returns, and getSmsCode returns
     * early while it is null or unsuccessful.
     */
    public RiskInfoApiBean riskInfo;
    /**
     * Payment options built by getBank in server order, with cash-treasure entries ahead of bank
     * cards. getBankList returns this same list object.
     */
    private ArrayList<FundPurchaseItemBean> bankInfos;
    /**
     * Amount from the latest getSmsCode call. Because it is static, every instance shares it.
     * pushCode sends it as the amount, and success parses it with Double.parseDouble, so it must
     * be a numeric string by then.
     */
    public static String money;
    /**
     * The most recently created SMS-code dialog. pushCode uses it to hide the soft keyboard.
     */
    SMFundCodeDialogFragment smFundCodeDialogFragment;

    public SuperFundPurchasePresenter() {
    }

    @Override
    public void getSmsCode(String money, FundPurchaseItemBean fundPurchaseItemBean) {
        this.money = money;
        if (riskInfo == null || !riskInfo.success) {
            return;
        }
        // The code dialog opens directly only when the risk response has neither a button URL nor
        // info text. Otherwise the risk prompt comes first. For example, info text with an empty
        // URL shows the prompt, and confirming it opens the code dialog.
        if (StringUtils.isEmpty(riskInfo.data.button.url) && StringUtils.isEmpty(riskInfo.data.info)) {
            smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purchaseParmBean, fundPurchaseItemBean));
            Bundle bundle = new Bundle();
            // The notice tells the user where the code goes, using the stored mobile number
            // formatted by GHStringUtils.getPhone.
            bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, GHStringUtils.getPhone(LocalUserBean.getIntance().mobile)));
            smFundCodeDialogFragment.setArguments(bundle);
            FragmentManager fManager = getFManager();
            // A DialogFragment is shown through VdsAgent.showDialogFragment, and anything else
            // through its own show method. The same split is repeated for each dialog in this
            // method.
            if (!(smFundCodeDialogFragment instanceof DialogFragment)) {
                smFundCodeDialogFragment.show(fManager, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) smFundCodeDialogFragment, fManager, "");
            }
            return;
        }
        // The confirm label falls back to the continue-to-purchase string only when the server
        // text is null, so an empty server text gives an empty label.
        RiskEvaluationDialogFragment fragment = RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), riskInfo.data.button.text == null ? GHHelper.getInstance().getString(R.string.continue_to_purchase) : riskInfo.data.button.text, GHHelper.getInstance().getString(R.string.risk_prompt), riskInfo.data.info, "", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
            @Override
            public void cancle() {
            }

            @Override
            public void comfirm() {
                // When a button URL is present, confirming opens that page in
                // WebForParameterActivity and no code dialog is shown, so the purchase does not
                // continue from this prompt.
                if (StringUtils.isNotEmpty(riskInfo.data.button.url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebForParameterActivity.URL, riskInfo.data.button.url);
                    GHHelper.intentTo(WebForParameterActivity.class, bundle);
                } else {
                    smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purchaseParmBean, fundPurchaseItemBean));
                    Bundle bundle = new Bundle();
                    bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, GHStringUtils.getPhone(LocalUserBean.getIntance().mobile)));
                    smFundCodeDialogFragment.setArguments(bundle);
                    FragmentManager fManager = getFManager();
                    if (!(smFundCodeDialogFragment instanceof DialogFragment)) {
                        smFundCodeDialogFragment.show(fManager, "");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) smFundCodeDialogFragment, fManager, "");
                    }
                }
            }
        });
        FragmentManager fManager = getFManager();
        if (!(fragment instanceof DialogFragment)) {
            fragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fragment, fManager, "");
        }
    }

    @Background
    @Override
    public void getFee(String trade_account, boolean isCrash) {
        // The fund code comes from fof_code when it is non-empty and from fund_code otherwise. The
        // call returns the fee only on success, and a failure leaves the view unchanged.
        String code;
        if (StringUtils.isNotEmpty(purchaseParmBean.fof_code)) {
            code = purchaseParmBean.fof_code;
        } else {
            code = purchaseParmBean.fund_code;
        }
        // The map is a raw type because is_wallet is stored as an Integer, 1 or 0, next to String
        // values.
        HashMap map = new HashMap<>();
        map.put("trade_account", trade_account);
        if (isCrash) {
            map.put("is_wallet", 1);
        } else {
            map.put("is_wallet", 0);
        }
        FundFeeApiBean feeApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFee(code, map);
        if (feeApiBean != null && feeApiBean.success) {
            getView().setFee(feeApiBean.data.fare_rate, feeApiBean.data.market_fare_rate, feeApiBean.data.discount);
        }
    }

    @Background
    @Override
    public void getBank() {
        // A fresh list on each call replaces the previous results instead of appending to them.
        // The finally block depends on it being non-null even when the request throws.
        bankInfos = new ArrayList<>();
        CashTreasureBankApiBean apiBean = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("behaviour", "buy");
        try {
            apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashFundBanks(map);
            if (apiBean != null && apiBean.success && apiBean.data != null) {
                // The flag marks only the first item added. That item gets "is_crash_checked" if
                // it is a cash-treasure entry, or "is_bank_checked" if no cash entry came first.
                // For example, one cash account and two cards give three items, and only index 0
                // is checked.
                boolean flag = true;
                if (apiBean.data.super_cash_fund != null && apiBean.data.super_cash_fund.size() > 0) {
                    // When noSupportCrash is set, cash-treasure accounts are left out, so the
                    // first bank card becomes the checked item.
                    if (!purchaseParmBean.noSupportCrash) {
                        for (CashTreasureBankApiBean.Cashbank apiBank : apiBean.data.super_cash_fund) {
                            FundPurchaseItemBean itemBean = new FundPurchaseItemBean();
                            itemBean.bankIcon = apiBank.bank.bank.icon_url.hdpi;
                            if (flag) {
                                itemBean.is_checked = "is_crash_checked";
                            }
                            // For cash entries, the bank name is prefixed before it is formatted
                            // with the card number. The available amount and discount come from
                            // the cash account, not the bank.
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
                }
                if (apiBean.data.bankcard != null && apiBean.data.bankcard.size() > 0) {
                    for (CashTreasureBankApiBean.CashTreasureBank apiBank : apiBean.data.bankcard) {
                        FundPurchaseItemBean itemBean = new FundPurchaseItemBean();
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
            // The content is shown whether the request succeeded, failed or threw, and the first
            // item becomes the default selection. An empty list passes null. Any exception still
            // propagates once this block finishes.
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
        // Returns the live list, which is null until getBank has run.
        return bankInfos;
    }

    @Override
    public void initData(FundPurchaseParmBean purchaseParmBean) {
        this.purchaseParmBean = purchaseParmBean;
    }

    @Background
    @Override
    public void getRisk() {
        HashMap<String, String> map = new HashMap<>();
        map.put("risk_level", purchaseParmBean.risk_level);
        // The response is stored whether or not it succeeded. getSmsCode checks success before
        // using it.
        riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(map);
    }

    @Background
    @Override
    public void getConfirmDate(String fund_code, boolean is_wallet) {
        // Unlike the other requests, the fund code here comes from the caller instead of
        // purchaseParmBean. The date is set only when the response succeeds.
        HashMap map = new HashMap();
        if (is_wallet) {
            map.put("is_wallet", 1);
        } else {
            map.put("is_wallet", 0);
        }
        SMFundPurchaseFinishApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getConfirmDate(fund_code, map);
        if (apiBean != null && apiBean.success) {
            getView().setDate(apiBean.data.confirm_date);
        }
    }

    /**
     * Callback for the SMS-code dialog. It captures the purchase parameters and the selected
     * payment item when created, so each getSmsCode path builds a new instance for the current
     * selection. It also reads the outer dialog and the static amount.
     */
    public class SMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        FundPurchaseParmBean purchaseParmBean;
        FundPurchaseItemBean fundPurchaseItemBean;
        /**
         * Holds the result of the last pushCode call.
         */
        boolean TAG = false;
        /**
         * Kept so that success can hand the purchase response to the result screen.
         */
        CashTreasurePurchaseFinishApiBean purchaseBuyApiBean;

        public SMFundCodeDialogFragmentCallBack(FundPurchaseParmBean purchaseParmBean, FundPurchaseItemBean fundPurchaseItemBean) {
            this.purchaseParmBean = purchaseParmBean;
            this.fundPurchaseItemBean = fundPurchaseItemBean;
        }

        @Override
        public void getCode() {
            HashMap<String, String> map;
            // FOF purchases request the code with no parameters. Other purchases send the fund
            // code under "code". Neither response is examined.
            if (StringUtils.isNotEmpty(purchaseParmBean.fof_code)) {
                GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundPurchaseSms();
            } else {
                map = new HashMap<>();
                map.put("code", purchaseParmBean.fund_code);
                GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms(map);
            }
        }

        @Override
        public boolean pushCode(String code) {
            if (smFundCodeDialogFragment != null)
                GHAppUtils.hideSoftInputFromWindow(smFundCodeDialogFragment.getContentView());
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("amount", money);
            bodyMap.put("auth_code", code);
            String fund_code;
            if (StringUtils.isNotEmpty(purchaseParmBean.fof_code)) {
                fund_code = purchaseParmBean.fof_code;
            } else {
                fund_code = purchaseParmBean.fund_code;
            }
            bodyMap.put("fund_code", fund_code);
            // The is_wallet value is sent as the string "true" or "false", unlike the 1 or 0 used
            // by getFee and getConfirmDate.
            bodyMap.put("is_wallet", "" + fundPurchaseItemBean.isCrash);
            bodyMap.put("trade_account", fundPurchaseItemBean.trade_account);
            purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().buyCashTreasure(bodyMap);
            // The method returns true only when the response is non-null and its success flag is
            // set.
            if (purchaseBuyApiBean != null && purchaseBuyApiBean.success) {
                TAG = true;
            } else {
                TAG = false;
            }
            return TAG;
        }

        @Override
        public void success() {
            // Builds the result-screen model tagged "super_fund_purchase". A cash-treasure source
            // is labelled as a conversion in orange with is_crash set. A bank card is labelled as
            // a subscription in red.
            CashTreasurePurchaseParmBean bean = new CashTreasurePurchaseParmBean("super_fund_purchase");
            bean.name = purchaseParmBean.name;
            bean.amount = Double.parseDouble(money);
            if (fundPurchaseItemBean.isCrash) {
                bean.type_text = GHHelper.getInstance().getString(R.string.conversion_record_into);
                bean.type_color = "#FFB574";
                bean.is_crash = true;
            } else {
                bean.type_text = GHHelper.getInstance().getString(R.string.subscription);
                bean.type_color = "#EF9A9A";
            }
            bean.pay = fundPurchaseItemBean.bankName;
            Bundle bundle = new Bundle();
            bundle.putSerializable("purchase_info", bean);
            bundle.putSerializable(CashTreasureDrawResultActivity.PURCHASE_INFO_PROGRESS, purchaseBuyApiBean);
            GHHelper.intentTo(CashTreasureDrawResultActivity.class, bundle);
            // Finishing the current activity after starting the result screen means Back does not
            // return to the purchase form.
            GHHelper.getScreenHelper().currentActivity().finish();
        }

        @Override
        public void cancle() {
        }

        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
            CallBackFailure callBackFailure = null;
            try {
                // If reading the error body throws a RuntimeException, a toast is shown and
                // callBackFailure stays null, so the dialog is left open.
                callBackFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException e) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            // Only a parsed body with success false can close the dialog. A body reporting success
            // also leaves the dialog as it is.
            if (callBackFailure != null && !callBackFailure.success) {
                if (6205 == callBackFailure.errno) {
                    // error 6205 keeps the code dialog open
                } else {
                    if (mySecurityCodeIView != null)
                        mySecurityCodeIView.myFragmentDismiss(false);
                }
            }
        }
    }
}
