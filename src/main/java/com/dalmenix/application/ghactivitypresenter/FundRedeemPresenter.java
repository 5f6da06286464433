/*
 * Runs the fund redeem screen: initData stores the redeem bean, and goRedeem does nothing until
 * that bean is set. getBank runs in the background, shows a loading dialog, fetches the bound card
 * for "redeem", and closes the dialog in a finally block. goRedeem opens an SMS code dialog whose
 * nested callback holds the bean. The callback requests the code, submits the redemption by
 * fof_code, and on success opens the finish screen and records a redeem event. The event's total
 * is summed from the bean's product map.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.FundRedeemActivity;
import com.dalmenix.application.ghactivity.SMFundRedeemFinishActivity;
import com.dalmenix.application.ghactivityipresenter.FundRedeemIPresenter;
import com.dalmenix.application.ghactivityiview.FundRedeemIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.FundSuperRedeemApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseBindBankCardApiBean;
import com.dalmenix.application.ghbean.SMFundRedeemParmBean;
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
import java.util.Map;

public class FundRedeemPresenter extends GHPresenter<FundRedeemIView> implements FundRedeemIPresenter {



    SMFundCodeDialogFragment smFundCodeDialogFragment;

    private LoadingDialogFragment loadingDialogFragment;

    /**
     * Null until initData runs; goRedeem checks it before building the callback.
     */
    FundRedeemActivity.FundRedeemActivityBean fundRedeemActivityBean;

    @Background
    @Override
    public void getBank() {

        // The finally block closes the loading dialog on the early return and on any exception, so
        // it never stays on screen after the request.
        try {
            showDialog();

            HashMap<String, String> map = new HashMap<>();
            map.put("behaviour", "redeem");

            SMFundPurchaseBindBankCardApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBindingBank(map);

            if (apiBean == null || !apiBean.success) {
                return;
            }

            // Uses the same label format as purchase: bank name plus the last four card digits.
            getView().setBank(apiBean.data.bank.bank.name + " (" + apiBean.data.card_number.substring(apiBean.data.card_number.length() - 4, apiBean.data.card_number.length()) + ")");

            getView().setBankToast(apiBean.data.is_available, apiBean.data.toast);

        } finally {
            closeDialog();
        }
    }

    @Override
    public void goRedeem(String fundCode) {
        if(fundRedeemActivityBean != null){
            // The callback takes the bean reference current at this moment.
            smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(fundRedeemActivityBean));
            FragmentManager fManager = getFManager();
            // dialog fragments are shown through the analytics agent so they get tracked
            if (smFundCodeDialogFragment instanceof DialogFragment) {
                VdsAgent.showDialogFragment((DialogFragment) smFundCodeDialogFragment, fManager, "");
            } else {
                smFundCodeDialogFragment.show(fManager, "");
            }
        }


    }

    @Override
    public void initData(FundRedeemActivity.FundRedeemActivityBean fundRedeemActivityBean) {
        this.fundRedeemActivityBean = fundRedeemActivityBean;
    }


    private void showDialog() {

        // The loading fragment is created on first use and reused by later showDialog calls.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }

        FragmentManager fManager = getFManager();
        if (loadingDialogFragment instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) loadingDialogFragment, fManager, "");
        } else {
            loadingDialogFragment.show(fManager, "");
        }
    }

    private void closeDialog() {
        // Does nothing if showDialog never ran.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    public static class MySMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack{

        /**
         * Accumulates the per-product amounts during success.
         */
        Double totalMoney = 0.0;

        private FundRedeemActivity.FundRedeemActivityBean fundRedeemActivityBean;


        public MySMFundCodeDialogFragmentCallBack(FundRedeemActivity.FundRedeemActivityBean fundRedeemActivityBean) {
            this.fundRedeemActivityBean = fundRedeemActivityBean;
        }

        @Override
        public void getCode() {
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundRedeemSms();
        }

        @Override
        public boolean pushCode(String code) {
            HashMap<String, String> options = new HashMap<String, String>();

            // Only fof_code and the auth code are sent; no amount goes with the redemption
            // request.
            options.put("fof_code", fundRedeemActivityBean.fundCode);
            options.put("auth_code", code);

            FundSuperRedeemApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().FundRedeem(options);

            if (apiBean == null || !apiBean.success) {
                return false;
            }
            return true;
        }

        @Override
        public void success() {
            SMFundRedeemParmBean parmBean = new SMFundRedeemParmBean();

            parmBean.name = fundRedeemActivityBean.fundName;
            parmBean.redeem_code = fundRedeemActivityBean.fundCode;
            // The share is fixed at 0.0; per-product amounts travel in redeem_product instead.
            parmBean.redeem_share = 0.0;
            parmBean.redeem_product = fundRedeemActivityBean.product;

            Bundle bundle = new Bundle();

            bundle.putSerializable("SMFundRedeemFinishTag", parmBean);

            // Finishing the current activity first keeps the redeem form off the back stack.
            GHHelper.getScreenHelper().currentActivity().finish();
            GHHelper.intentTo(SMFundRedeemFinishActivity.class, bundle);

            //埋点收集数据
            for(Map.Entry<String, String> entry : fundRedeemActivityBean.product.entrySet()){
                String number = entry.getValue().toString();
                Double num = Double.parseDouble(number);
                totalMoney += num;
            }
            // Here the summed total is the third numeric argument, whereas the purchase presenter
            // passes its amount as the fourth.
            Track.onRedeem(LocalUserBean.getIntance().uid,"fof" + fundRedeemActivityBean.fundCode,totalMoney,0,true);


        }

        @Override
        public void cancle() {

        }

        /**
         * If the error body cannot be parsed, a toast is shown and nothing else happens. A parsed
         * failure with any errno except 6205 dismisses the code dialog with false.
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
