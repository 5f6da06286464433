/*
 * Runs the private-fund redemption screen. It loads the label of the bound bank card into the view
 * and checks the entered share count against the redeemable shares handed over at launch. It then
 * opens an SMS-code dialog whose callback submits the redemption with the code the user types.
 * initData must run before goRedeem, which returns without doing anything while the launch bean is
 * null or holds no shares. The callback keeps its own references to the bean and the share string,
 * so its later calls never read presenter fields.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.SMFundRedeemActivity;
import com.dalmenix.application.ghactivity.SMFundRedeemFinishActivity;
import com.dalmenix.application.ghactivityipresenter.SMFundRedeemIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundRedeemIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.SMFundPurchaseBindBankCardApiBean;
import com.dalmenix.application.ghapibean.SMFundRedeemApiBean;
import com.dalmenix.application.ghbean.SMFundRedeemParmBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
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

import java.util.HashMap;

public class SMFundRedeemPresenter extends GHPresenter<SMFundRedeemIView> implements SMFundRedeemIPresenter {
    /**
     * Created on first use by showDialog, then the same instance is shown and dismissed again on
     * later getBank calls.
     */
    private LoadingDialogFragment loadingDialogFragment;
    SMFundCodeDialogFragment smFundCodeDialogFragment;
    /**
     * Stays null until initData is called, and while it is null goRedeem does nothing.
     */
    SMFundRedeemActivity.SMFundRedeemActivityBean smFundRedeemActivityBean;//启动该界面获取的数据

    @Override
    @Background
    public void getBank() {
        // The bank request returns its result directly, so the loading dialog covers the whole
        // wait. The finally block closes it even when the request throws.
        try {
            showDialog();
            HashMap<String, String> map = new HashMap<>();
            // Marks the card lookup as being for a redemption. The purchase presenter sends
            // "purchase" under the same key.
            map.put("behaviour", "redeem");
            SMFundPurchaseBindBankCardApiBean purchaseBindBankCardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBindingBank(map);
            // A null or unsuccessful response leaves the view's bank label and notice untouched.
            if (purchaseBindBankCardApiBean != null && purchaseBindBankCardApiBean.success) {
                // Builds the label from the bank name and the last four digits of the card. For
                // example, card number "6222001234567890" gives "Name (7890)".
                getView().setBank(purchaseBindBankCardApiBean.data.bank.bank.name + " (" + purchaseBindBankCardApiBean.data.card_number.substring(purchaseBindBankCardApiBean.data.card_number.length() - 4, purchaseBindBankCardApiBean.data.card_number.length()) + ")");
                // Passes the server's availability flag and message through so the view can decide
                // what to show.
                getView().setBankToast(purchaseBindBankCardApiBean.data.is_available, purchaseBindBankCardApiBean.data.toast);
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    public void goRedeem(String shares) {
        // Zero or negative holdings mean nothing can be redeemed, so no dialog is opened.
        if (smFundRedeemActivityBean == null || smFundRedeemActivityBean.shareNum <= 0.0) {
            return;
        }
        try {
            // Rejects amounts above the holding. With shareNum 100.5 and input "120", the user
            // gets a toast and the field is reset to the maximum. Input equal to shareNum passes.
            if (Double.parseDouble(shares) > smFundRedeemActivityBean.shareNum) {
                GHToast.show(GHHelper.getInstance().getString(R.string.max_redeemable_share));
                getView().setShareNum(GHStringUtils.getDoubleToString(smFundRedeemActivityBean.shareNum));
                return;
            }
        } catch (NumberFormatException e) {
            GHToast.show(GHHelper.getInstance().getString(R.string.sm_redeem_num_error));
            return;
        }

        // The raw share string, not the parsed double, is stored, so the server receives the text
        // exactly as the user typed it.
        smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(smFundRedeemActivityBean, shares));
        smFundCodeDialogFragment.show(getFManager(), "");
    }

    @Override
    public void initData(SMFundRedeemActivity.SMFundRedeemActivityBean smFundRedeemActivityBean) {
        this.smFundRedeemActivityBean = smFundRedeemActivityBean;
    }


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
     * Static, so it holds no reference to the presenter or its view. It works only from the launch
     * bean and share string given to the constructor.
     */
    public static class MySMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        private SMFundRedeemActivity.SMFundRedeemActivityBean smFundRedeemActivityBean;
        private String shares;

        /**
         * @param smFundRedeemActivityBean 启动该界面获取的数据
         * @param shares                   数量
         */
        public MySMFundCodeDialogFragmentCallBack(SMFundRedeemActivity.SMFundRedeemActivityBean smFundRedeemActivityBean, String shares) {
            this.smFundRedeemActivityBean = smFundRedeemActivityBean;
            this.shares = shares;
        }

        @Override
        public void getCode() {
            // Asks the server to send the redemption SMS code. The response is not read.
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getSMFundRedeemSms();
        }

        @Override
        public boolean pushCode(String code) {
            HashMap<String, String> options = new HashMap<>();
            options.put("fund_code", smFundRedeemActivityBean.fundCode);
            options.put("shares", shares);
            options.put("auth_code", code);
            SMFundRedeemApiBean smFundRedeemApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().SMFundRedeem(options);
            if (smFundRedeemApiBean != null && smFundRedeemApiBean.success) {
                return true;
            }
            return false;
        }

        @Override
        public void success() {
            // Copies name, code and parsed shares into the bean the finish screen receives under
            // the "SMFundRedeemFinishTag" key.
            SMFundRedeemParmBean smFundRedeemParmBean = new SMFundRedeemParmBean();
            smFundRedeemParmBean.name = smFundRedeemActivityBean.fundName;
            smFundRedeemParmBean.redeem_code = smFundRedeemActivityBean.fundCode;
            smFundRedeemParmBean.redeem_share = Double.parseDouble(shares);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SMFundRedeemFinishTag", smFundRedeemParmBean);
            // The current screen is finished before the finish screen starts, so going back does
            // not return to the redemption form.
            GHHelper.getScreenHelper().currentActivity().finish();
            GHHelper.intentTo(SMFundRedeemFinishActivity.class, bundle);
            // Records the redemption with the user id, the fund code prefixed by "sm" (e.g.
            // "sm000001"), the share count and 0.
            Track.onRedeem(LocalUserBean.getIntance().uid, "sm" + smFundRedeemActivityBean.fundCode,Double.parseDouble(shares), 0, true);
        }

        @Override
        public void cancle() {

        }

        /**
         * Tries to read the error body as a CallBackFailure and shows a toast if it cannot be
         * parsed. The code dialog is closed through myFragmentDismiss(false) only for a parsed
         * failure whose errno is not 6205 and when a view was passed. Errno 6205 leaves the dialog
         * open.
         */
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
