/*
 * Runs the fund purchase screen in one of two modes: a plan purchase set by
 * initData(SMFundPurchaseParmBean) and a partial purchase set by
 * initData(SMFundPurchasePartParmBean). In plan mode, getPurchase, getPurchasePlus and
 * getPurchaseMinus ask the server for the fee at a multiple kept in the times field (1 to 5) and
 * pass fare, market fare and times to the view. getRisk must run before getSmsCode, which
 * otherwise shows nothing; its result decides whether a risk dialog comes before the
 * verification-code dialog. getSmsCode picks the callback for the active mode, and the callback
 * submits the code, opens the finish screen and reports the amount to Track. A single loading
 * dialog is shared by the fee and part-info requests through showDialog and closeDialog.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.SMFundPurchaseFinishActivtiy;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.FundProductBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPartInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseBindBankCardApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseBuyApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseFeeApiBean;
import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundPurchasePartParmBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SMFundPurchaseFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundPurchaseIView;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;
import com.lanbelio.trace.Track;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class SMFundPurchasePresenter extends GHPresenter<SMFundPurchaseIView> implements SMFundPurchaseFragmentIPresenter {

    /**
     * Plan-mode parameters; when non-null, getSmsCode takes the plan flow even if
     * purchasePartParmBean is also set.
     */
    private SMFundPurchaseParmBean purchaseParmBean;
    /**
     * Filled by getPurchasePartInfo; the partial callback's success() reads its fund_list, so the
     * part info must have loaded before a partial purchase completes.
     */
    SMFundPartInfoApiBean smFundPartInfo;
    /**
     * Partial-mode parameters; its times is a string that is parsed with Integer.valueOf wherever
     * it is used as a number.
     */
    SMFundPurchasePartParmBean purchasePartParmBean;
    SMFundCodeDialogFragment smFundCodeDialogFragment;
    /**
     * Filled by getRisk; getSmsCode returns without showing any dialog while this is null or
     * unsuccessful.
     */
    public RiskInfoApiBean riskInfo;
    /**
     * Plan multiple of single_money; plus and minus keep it within 1..5, and its value when the
     * code dialog opens is copied into that dialog's callback.
     */
    private int times = 1;
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getPurchasePlus(String plan_id) {
        // At the upper limit nothing is requested; with single_money 1000 the toast ends in
        // "5000.0" followed by the yuan string.
        if (times >= 5) {
            GHToast.show(GHHelper.getInstance().getString(R.string.sm_purchase_plan_plus_des) + 5.0 * purchaseParmBean.single_money + GHHelper.getInstance().getString(R.string.yuan));
            return;
        }
        // The count changes before the request, so a failed fee request leaves the new count in
        // place while the view keeps its last values.
        times++;
        showDialog();
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("plan_id", plan_id);
        bodyMap.put("times", "" + times);
        // The finally block dismisses the loading dialog even when the request throws.
        try {
            SMFundPurchaseFeeApiBean purchaseFeeApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBuyFee(bodyMap);
            if (purchaseFeeApiBean != null && purchaseFeeApiBean.success) {
                getView().setPurchaseFareData(purchaseFeeApiBean.data.fare, purchaseFeeApiBean.data.market_fare, times);
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    @Background
    public void getPurchasePartInfo() {
        showDialog();
        try {
            smFundPartInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSMFundPartInfo();
            if (smFundPartInfo != null && smFundPartInfo.success) {
                // The multiple shown comes from the partial parameters, e.g. times "3" is shown as
                // 3.
                getView().setPurchaseFareData(smFundPartInfo.data.fare, smFundPartInfo.data.market_fare, Integer.valueOf(purchasePartParmBean.times));
                getView().setPursePartData(smFundPartInfo.data.fund_list);
            }
        } finally {
            closeDialog();
        }

    }

    @Override
    @Background
    public void getPurchase(String plan_id) {
        showDialog();
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("plan_id", plan_id);
        // The fee is always requested for a multiple of one, whatever the current times field
        // holds.
        bodyMap.put("times", "1");
        try {
            SMFundPurchaseFeeApiBean purchaseFeeApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBuyFee(bodyMap);
            if (purchaseFeeApiBean != null && purchaseFeeApiBean.success) {
                getView().setPurchaseFareData(purchaseFeeApiBean.data.fare, purchaseFeeApiBean.data.market_fare, times);
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    @Background
    public void getPurchaseMinus(String plan_id) {
        // At the lower limit nothing is requested; the toast names the minimum, which is
        // single_money itself.
        if (times <= 1) {
            GHToast.show(GHHelper.getInstance().getString(R.string.sm_purchase_plan_minus_des) + purchaseParmBean.single_money + GHHelper.getInstance().getString(R.string.yuan));
            return;
        }
        times--;
        showDialog();
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("plan_id", plan_id);
        bodyMap.put("times", "" + times);
        try {
            SMFundPurchaseFeeApiBean purchaseFeeApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBuyFee(bodyMap);
            if (purchaseFeeApiBean != null && purchaseFeeApiBean.success) {
                getView().setPurchaseFareData(purchaseFeeApiBean.data.fare, purchaseFeeApiBean.data.market_fare, times);
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    public void getSmsCode() {
        if (purchaseParmBean != null) {
            if (riskInfo == null || !riskInfo.success) {
                return;
            }

            // When the risk response carries neither a URL nor a message there is nothing to warn
            // about, so the code dialog opens directly.
            if (StringUtils.isEmpty(riskInfo.data.button.url) && StringUtils.isEmpty(riskInfo.data.info)) {
                smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purchaseParmBean, times));
                smFundCodeDialogFragment.show(getFManager(), "");
            } else {

                // Otherwise a risk dialog is shown; its confirm button uses the server's text,
                // falling back to the continue_to_purchase string when that text is null.
                RiskEvaluationDialogFragment fragment = RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle),
                        riskInfo.data.button.text == null ? GHHelper.getInstance().getString(R.string.continue_to_purchase)
                                : riskInfo.data.button.text
                        , GHHelper.getInstance().getString(R.string.risk_prompt),
                        riskInfo.data.info, "", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                            @Override
                            public void comfirm() {
                                // A non-empty URL sends the user to a web page instead of the
                                // purchase; only an empty URL lets confirm go on to the code
                                // dialog.
                                if (StringUtils.isNotEmpty(riskInfo.data.button.url)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(WebForParameterActivity.URL, riskInfo.data.button.url);
                                    GHHelper.intentTo(WebForParameterActivity.class, bundle);
                                } else {
                                    smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purchaseParmBean, times));
                                    smFundCodeDialogFragment.show(getFManager(), "");
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                fragment.show(getFManager(), "");
            }
        } else if (purchasePartParmBean != null) {
            smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundPartCodeDialogFragmentCallBack(purchasePartParmBean));
            smFundCodeDialogFragment.show(getFManager(), "");
        }
    }

    @Override
    @Background
    public void getBank() {
        HashMap<String, String> map = new HashMap<>();
        map.put("behaviour", "purchase");
        SMFundPurchaseBindBankCardApiBean purchaseBindBankCardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBindingBank(map);
        if (purchaseBindBankCardApiBean != null && purchaseBindBankCardApiBean.success) {

            // Label is the bank name plus the last four card digits, e.g. card number ending 7890
            // gives "name (7890)".
            getView().setBank(purchaseBindBankCardApiBean.data.bank.bank.name + " (" + purchaseBindBankCardApiBean.data.card_number.substring(purchaseBindBankCardApiBean.data.card_number.length() - 4, purchaseBindBankCardApiBean.data.card_number.length()) + ")");
            getView().setBankToast(purchaseBindBankCardApiBean.data.is_available, purchaseBindBankCardApiBean.data.toast);
        }
    }

    @Override
    public void initData(SMFundPurchaseParmBean purchaseParmBean) {
        this.purchaseParmBean = purchaseParmBean;
    }

    @Override
    public void initData(SMFundPurchasePartParmBean purchaseParmBean) {
        this.purchasePartParmBean = purchaseParmBean;
    }

    @Override
    @Background
    public void getRisk() {
        HashMap<String, String> map = new HashMap<>();
        // Reads the plan parameters, so initData for plan mode must have been called first.
        map.put("risk_level", purchaseParmBean.risk_level);
        riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(map);
    }

    /**
     * The loading dialog is created once and the same instance is shown again on later requests.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    /**
     * Static, so it reads no presenter state; plan parameters and times are fixed at construction,
     * and later plus or minus presses do not change an open dialog's order.
     */
    public static class SMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        int times = 1;
        SMFundPurchaseParmBean purchaseParmBean;
        /**
         * Holds the result of the last pushCode.
         */
        boolean TAG = false;

        public SMFundCodeDialogFragmentCallBack(SMFundPurchaseParmBean purchaseParmBean, int times) {
            this.purchaseParmBean = purchaseParmBean;
            this.times = times;
        }

        @Override
        public boolean pushCode(String securityCode) {
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("plan_id", purchaseParmBean.plan_id);
            bodyMap.put("auth_code", securityCode);
            bodyMap.put("times", "" + times);
            // Buys with the plan id, the entered code and the multiple captured when the dialog
            // opened.
            BaseApiBean purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBuy(bodyMap);
            if (purchaseBuyApiBean != null && purchaseBuyApiBean.success) {
                TAG = true;
            } else {
                TAG = false;
            }
            return TAG;
        }

        @Override
        public void success() {
            // Writes the captured multiple onto the shared plan parameters before they are
            // serialized for the finish screen.
            purchaseParmBean.times = times;
            Bundle bundle = new Bundle();
            bundle.putSerializable(SMFundPurchaseFinishActivtiy.PURCHASEINFO, purchaseParmBean);
            // The current activity is finished before the finish screen is started, so back
            // navigation does not return to the purchase form.
            GHHelper.getScreenHelper().currentActivity().finish();
            GHHelper.intentTo(SMFundPurchaseFinishActivtiy.class, bundle);

            // Tracked amount is single_money times the multiple, e.g. 1000 × 3 gives 3000.0,
            // reported under "sm" plus the plan id.
            double money = purchaseParmBean.single_money * times;
            Track.onPurchase(LocalUserBean.getIntance().uid, "sm" + purchaseParmBean.plan_id, 0, money, true);
        }

        @Override
        public void cancle() {

        }

        @Override
        public void getCode() {
            // The SMS response is not inspected here.
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms();
        }

        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
            CallBackFailure mBuyFailure = null;
            try {
                // If the error body cannot be parsed a toast is shown and mBuyFailure stays null,
                // so the code dialog is left open.
                mBuyFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException e) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            // Any parsed failure except errno 6205 dismisses the code dialog with false; 6205
            // leaves it open for another attempt.
            if (mBuyFailure != null && !mBuyFailure.success && 6205 != mBuyFailure.errno) {
                if (mySecurityCodeIView != null) {
                    mySecurityCodeIView.myFragmentDismiss(false);
                }
            }
        }
    }

    /**
     * Inner (non-static) because success() reads the presenter's smFundPartInfo and
     * purchasePartParmBean.
     */
    public class SMFundPartCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        SMFundPurchasePartParmBean smFundPurchasePartParmBean;
        boolean TAG = false;

        public SMFundPartCodeDialogFragmentCallBack(SMFundPurchasePartParmBean smFundPurchasePartParmBean) {
            this.smFundPurchasePartParmBean = smFundPurchasePartParmBean;
        }

        @Override
        public boolean pushCode(String securityCode) {
            HashMap<String, String> bodyMap = new HashMap<>();
            // Concatenating with "" turns the plan id into a string whatever its declared type.
            bodyMap.put("plan_id", smFundPurchasePartParmBean.plan_id + "");
            bodyMap.put("auth_code", securityCode);
            bodyMap.put("times", "" + smFundPurchasePartParmBean.times);
            SMFundPurchaseBuyApiBean purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPartBuy(bodyMap);
            if (purchaseBuyApiBean != null && purchaseBuyApiBean.success) {
                TAG = true;
            } else {
                TAG = false;
            }
            return TAG;
        }

        @Override
        public void success() {

            Bundle bundle = new Bundle();
            SMFundPurchaseParmBean smFundPurchaseParmBean = new SMFundPurchaseParmBean();
            // Builds a nickname-to-amount map for the finish screen; a repeated nickname keeps the
            // last amount, and a null fund_list leaves product unset.
            if (smFundPartInfo.data.fund_list != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                for (FundProductBean item : smFundPartInfo.data.fund_list) {
                    hashMap.put(item.nickname, item.amount);
                }
                smFundPurchaseParmBean.product = hashMap;
            }
            // Only purchase number and single amount are copied; the finish bean's times is not
            // set in this mode.
            smFundPurchaseParmBean.purchase_number = purchasePartParmBean.purchase_number;
            smFundPurchaseParmBean.single_money = purchasePartParmBean.single_money;
            bundle.putSerializable(SMFundPurchaseFinishActivtiy.PURCHASEINFO, smFundPurchaseParmBean);
            GHHelper.getScreenHelper().currentActivity().finish();
            GHHelper.intentTo(SMFundPurchaseFinishActivtiy.class, bundle);

            // E.g. single_money 500 with times "4" tracks 2000.0.
            double money = purchasePartParmBean.single_money * Integer.valueOf(purchasePartParmBean.times);
            Track.onPurchase(LocalUserBean.getIntance().uid, "sm" + purchasePartParmBean.plan_id, 0, money, true);
        }

        @Override
        public void cancle() {

        }

        @Override
        public void getCode() {
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms();
        }

        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
            CallBackFailure mBuyFailure = null;
            try {
                mBuyFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException e) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            // Same rule as the plan callback: errno 6205 keeps the code dialog open, other parsed
            // failures dismiss it.
            if (mBuyFailure != null && !mBuyFailure.success && 6205 != mBuyFailure.errno) {
                if (mySecurityCodeIView != null) {
                    mySecurityCodeIView.myFragmentDismiss(false);
                }
            }
        }
    }
}
