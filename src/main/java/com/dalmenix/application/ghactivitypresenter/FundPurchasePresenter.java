/*
 * Runs the fund purchase screen: initData stores the purchase parameters, and every later call and
 * the dialog callback read that object, so initData must run first. getFee and getFundFee run in
 * the background, fetch a rate by fof_code or fund_code, and pass it to the view. getBank fetches
 * the bound card, also in the background. getSmsCode saves the amount in a static field and opens
 * an SMS code dialog. The dialog's nested callback requests the code, submits the buy using that
 * amount, and on success opens the finish screen and records a purchase event.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.FundPurchaseFinishActivity;
import com.dalmenix.application.ghactivityipresenter.FundPurchaseIPresenter;
import com.dalmenix.application.ghactivityiview.FundPurchaseIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.FundFeeApiBean;
import com.dalmenix.application.ghapibean.FundSuperPurchaseApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseBindBankCardApiBean;
import com.dalmenix.application.ghapibean.SMFundSinglePurchaseBuyApiBean;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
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

import org.apache.commons.lang.StringUtils;

public class FundPurchasePresenter extends GHPresenter<FundPurchaseIView> implements FundPurchaseIPresenter {

    /**
     * Replaced by a new dialog on every getSmsCode call; nothing else in this class reads it.
     */
    SMFundCodeDialogFragment smFundCodeDialogFragment;


    private FundPurchaseParmBean purchaseParmBean;

    private LoadingDialogFragment loadingDialogFragment;

    /**
     * Static so the static nested callback can read it in pushCode and success; it is shared by
     * every presenter and holds whatever the latest getSmsCode call passed in.
     */
    public static String money;


    @Override
    public void getSmsCode(String amount) {

        // Must be stored before the dialog opens, because the callback's pushCode and success read
        // it rather than receiving the amount.
        money = amount;

        // The callback keeps a reference to the same parameter object, so later changes through
        // initData are not seen by a dialog that is already open.
        smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new SMFundCodeDialogFragmentCallBack(purchaseParmBean));
        FragmentManager fManager = getFManager();
        // dialog fragments are shown through the analytics agent so they get tracked
        if (smFundCodeDialogFragment instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) smFundCodeDialogFragment, fManager, "");
        } else {
            smFundCodeDialogFragment.show(fManager, "");
        }

    }

    @Override
    @Background
    public void getFee() {

            // Queries by fof_code, while getFundFee queries by fund_code; both send rate and
            // market_rate to the same setFee.
            FundFeeApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFee(purchaseParmBean.fof_code);

            // A null or unsuccessful response returns without touching the view, so the previous
            // fee display stays.
            if (apiBean == null || !apiBean.success) {
                return;
            }

            getView().setFee(apiBean.data.rate, apiBean.data.market_rate);


    }

    @Override
    @Background
    public void getFundFee() {

            FundFeeApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundFee(purchaseParmBean.fund_code);

            if (apiBean == null || !apiBean.success) {
                return;
            }

            getView().setFee(apiBean.data.rate, apiBean.data.market_rate);


    }

    @Override
    @Background
    public void getBank() {

        HashMap<String ,String> map = new HashMap<>();
        // The "purchase" behaviour selects purchase-side card info; the redeem presenter sends
        // "redeem" to the same endpoint.
        map.put("behaviour","purchase");

        SMFundPurchaseBindBankCardApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBindingBank(map);

        if(apiBean == null || !apiBean.success){
            return ;
        }

        // The label is the bank name plus the last four card digits, e.g. card_number "6222001234"
        // gives "Name (1234)".
        getView().setBank(apiBean.data.bank.bank.name + " (" + apiBean.data.card_number.substring(apiBean.data.card_number.length()-4,apiBean.data.card_number.length()) + ")");

        // Passes the card's single_limit to the view as the bank money value.
        getView().setBankMoney(apiBean.data.bank.single_limit);

        getView().setBankToast(apiBean.data.is_available,apiBean.data.toast);



    }

    @Override
    public void initData(FundPurchaseParmBean purchaseParmBean) {
        this.purchaseParmBean = purchaseParmBean;
    }


    /**
     * Static, so it holds no presenter reference; its only inputs are the constructor's parameter
     * bean and the static amount.
     */
    public static class SMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {

        /**
         * Holds the result of the last pushCode; when both codes are empty no request is sent and
         * the previous value (initially false) is returned.
         */
        boolean TAG = false;

        FundPurchaseParmBean purchaseParmBean;


        public SMFundCodeDialogFragmentCallBack(FundPurchaseParmBean purchaseParmBean) {
            this.purchaseParmBean = purchaseParmBean;
        }

        @Override
        public void getCode() {

            // A non-empty fof_code takes precedence and picks the fund purchase SMS endpoint; any
            // other case uses the plain purchase SMS endpoint. Both return values are ignored.
            if(StringUtils.isNotEmpty(purchaseParmBean.fof_code)){
                GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundPurchaseSms();
            }else{
                GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms();
            }


        }

        @Override
        public boolean pushCode(String code) {
            HashMap<String, String> bodyMap = new HashMap<>();
            // The amount string goes to the server exactly as saved by getSmsCode.
            bodyMap.put("amount", money);
            bodyMap.put("auth_code", code);


            if(StringUtils.isNotEmpty(purchaseParmBean.fof_code)){
                bodyMap.put("fof_code", purchaseParmBean.fof_code);

                FundSuperPurchaseApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().FundBuy(bodyMap);

                if (apiBean == null || !apiBean.success) {
                    TAG = false;
                    return false;
                }

                TAG = true;


            }else if(StringUtils.isNotEmpty(purchaseParmBean.fund_code)){
                bodyMap.put("fund_code", purchaseParmBean.fund_code);

                SMFundSinglePurchaseBuyApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSingleBuy(bodyMap);

                if (apiBean == null || !apiBean.success) {
                    TAG = false;
                    return false;
                }

                TAG = true;

            }

            return TAG;
        }

        @Override
        public void success() {

            // Picks the code with the same precedence as pushCode: fof_code when non-empty,
            // otherwise fund_code.
            SMFundSinglePurchaseParmBean parmBean = new SMFundSinglePurchaseParmBean();

            if(StringUtils.isNotEmpty(purchaseParmBean.fof_code)){

                parmBean.code = purchaseParmBean.fof_code;

            }else{

                parmBean.code = purchaseParmBean.fund_code;

            }

            parmBean.name = purchaseParmBean.name;

            // Double.parseDouble throws if the saved amount is not numeric, e.g. "12.5" parses but
            // "" throws.
            parmBean.single_money = Double.parseDouble(money);

            Bundle bundle = new Bundle();
            bundle.putSerializable(FundPurchaseFinishActivity.PURCHASEINFO, parmBean);

            // Finishing the current activity first removes the purchase form from the back stack
            // before the finish screen opens.
            GHHelper.getScreenHelper().currentActivity().finish();
            GHHelper.intentTo(FundPurchaseFinishActivity.class, bundle);

            //埋点积累数据
            if(StringUtils.isNotEmpty(purchaseParmBean.fof_code)){
                // The product id is the code prefixed with "fof" or "fof_single", so both purchase
                // kinds stay apart in the tracked data.
                Track.onPurchase(LocalUserBean.getIntance().uid, "fof" + purchaseParmBean.fof_code, 0, Double.parseDouble(money), true);
            }else{
                Track.onPurchase(LocalUserBean.getIntance().uid, "fof_single" + purchaseParmBean.fund_code, 0, Double.parseDouble(money), true);
            }
        }

        @Override
        public void cancle() {

        }

        /**
         * Parses the error body; if parsing throws, a toast is shown and failure stays null, so
         * the dialog is left alone. A parsed failure with any errno other than 6205 dismisses the
         * code dialog with false; errno 6205 keeps it open.
         */
        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
            CallBackFailure failure = null;

            try {
                failure = ghError.getBodyAs(CallBackFailure.class);
            } catch (RuntimeException e) {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            if (failure != null && !failure.success) {
                if (6205 != failure.errno) {
                    if (null != mySecurityCodeIView) {
                        mySecurityCodeIView.myFragmentDismiss(false);
                    }
                }
            }
        }
    }


}
