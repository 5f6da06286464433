/*
 * Runs the single-purchase screen for a private fund. It loads the bound card label into the view,
 * and on getSmsCode it opens an SMS-code dialog whose callback buys the fund using the parameter
 * bean stored by initData. The callback sends fund code, amount and SMS code to the server. On
 * success it finishes the current screen and opens the purchase-finish screen with the same bean.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.SMFundPurchaseFinishActivtiy;
import com.dalmenix.application.ghactivityipresenter.SMFundSinglePurchaseIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundSinglePurchaseIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.SMFundPurchaseBindBankCardApiBean;
import com.dalmenix.application.ghapibean.SMFundSinglePurchaseBuyApiBean;
import com.dalmenix.application.ghbean.SMFundSinglePurchaseParmBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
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

public class SMFundSinglePurchasePresenter extends GHPresenter<SMFundSinglePurchaseIView> implements SMFundSinglePurchaseIPresenter {
    SMFundCodeDialogFragment smFundCodeDialogFragment;
    private SMFundSinglePurchaseParmBean fundPurchaseParmBean;
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    public void getSmsCode() {
        // The callback captures the bean held at this moment. A later initData call does not
        // change a dialog that is already showing.
        smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(fundPurchaseParmBean));
        smFundCodeDialogFragment.show(getFManager(), "");
    }

    @Override
    @Background
    public void getBank() {
        // Unlike the redeem presenter, no loading dialog is shown around this request.
        HashMap<String,String> map=new HashMap<>();
        // Marks the card lookup as being for a purchase, where the redeem presenter sends
        // "redeem".
        map.put("behaviour","purchase");
        SMFundPurchaseBindBankCardApiBean purchaseBindBankCardApiBean=GHHttpHepler.getInstance().getHttpIServiceForLogin().getBindingBank(map);
        // A null or failed response leaves the view unchanged.
        if(purchaseBindBankCardApiBean!=null&&purchaseBindBankCardApiBean.success){
            // Label is the bank name plus the card's last four digits. "6222001234567890" becomes
            // "Name (7890)".
            getView().setBank(purchaseBindBankCardApiBean.data.bank.bank.name+" ("+purchaseBindBankCardApiBean.data.card_number.substring(purchaseBindBankCardApiBean.data.card_number.length()-4,purchaseBindBankCardApiBean.data.card_number.length())+")");
            getView().setBankToast(purchaseBindBankCardApiBean.data.is_available,purchaseBindBankCardApiBean.data.toast);
        }
    }

    @Override
    public void initData(SMFundSinglePurchaseParmBean fundPurchaseParmBean) {
        this.fundPurchaseParmBean=fundPurchaseParmBean;
    }


/**
 * Static, so it keeps no link to the presenter and works only from the bean given at construction.
 */
public static class SMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        SMFundSinglePurchaseParmBean purchaseParmBean;
        /**
         * Holds the result of the latest pushCode call and is read only there, as its return
         * value.
         */
        boolean TAG=false;

        public SMFundCodeDialogFragmentCallBack(SMFundSinglePurchaseParmBean purchaseParmBean) {
            this.purchaseParmBean = purchaseParmBean;
        }

        @Override
        public void getCode() {
            // Requests the purchase SMS code. The response is ignored.
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms();
        }

        @Override
        public boolean pushCode(String code) {
            HashMap<String, String> bodyMap = new HashMap<String, String>();
            bodyMap.put("fund_code", purchaseParmBean.code);
            // single_money is turned into text by string concatenation, so its default string form
            // is what the server receives.
            bodyMap.put("amount", purchaseParmBean.single_money + "");
            bodyMap.put("auth_code", code);
            SMFundSinglePurchaseBuyApiBean purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSingleBuy(bodyMap);
            // Succeeds only when a response arrives and its success flag is set. Anything else
            // records false.
            if (purchaseBuyApiBean != null && purchaseBuyApiBean.success) {
                TAG=true;
            }else{
                TAG=false;
            }
            return TAG;
        }
        @Override
        public void success() {
            Bundle bundle = new Bundle();
            // The whole parameter bean goes to the finish screen under that screen's
            // PURCHASESINGLEINFO key.
            bundle.putSerializable(SMFundPurchaseFinishActivtiy.PURCHASESINGLEINFO,purchaseParmBean);
            // Finishing the form first keeps back navigation from returning to it after a
            // completed purchase.
            GHHelper.getScreenHelper().currentActivity().finish();
            GHHelper.intentTo(SMFundPurchaseFinishActivtiy.class, bundle);
            // Records the purchase with the user id, "sm" plus the fund code, 0 and the amount.
            // This is the reverse of the redeem tracking, which puts shares before 0.
            Track.onPurchase(LocalUserBean.getIntance().uid,"sm"+purchaseParmBean.code,0, purchaseParmBean.single_money, true);
        }

        @Override
        public void cancle() {

        }

        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
            CallBackFailure callBackFailure = null;
            try {
                callBackFailure = ghError.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException e) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            if (callBackFailure != null && !callBackFailure.success && 6205 != callBackFailure.errno && mySecurityCodeIView != null) {
                mySecurityCodeIView.myFragmentDismiss(false);
            }
        }
    }
}
