/*
 * Runs the screen that opens a fund account with a fixed automatic investment. getScheduleInfo
 * loads schedule data for the view and keeps it for the success summary. confirm opens a
 * verification-code dialog whose callback holds the chosen bank card and amount. The callback's
 * getCode requests an SMS and stores the returned serial, which pushCode needs before it submits
 * card id, serial, code and amount; success then builds a summary bean, opens the success screen,
 * flags the local user as holding the account and finishes the activity.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.OpenFundSmsApiBean;
import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.BankSelectBean;
import com.dalmenix.application.ghbean.SMFundSetFixedInvestmentSuccessFulBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SMFundSetFixedInvestmentIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundSetFixedInvestmentIView;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

public class SMFundSetFixedInvestmentPresenter extends GHPresenter<SMFundSetFixedInvestmentIView> implements SMFundSetFixedInvestmentIPresenter {

    /**
     * Loaded by getScheduleInfo and read by success() for the first debit date when it has
     * loaded successfully.
     */
    ScheduleInfoApiBean scheduleInfoApiBean;

    @Override
    public void confirm(BankSelectBean defaultBank, String money) {
        // A new callback is made on each confirm, so the SMS serial from one dialog is never
        // reused by the next.
        SMFundCodeDialogFragment smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(defaultBank,money));
        smFundCodeDialogFragment.show(getFManager(), "");
    }

    @Override
    @Background
    public void getScheduleInfo() {
        // Kept even when unsuccessful; success() checks the flag and data again before using it.
        scheduleInfoApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getScheduleInfo();
        if (scheduleInfoApiBean != null && scheduleInfoApiBean.success) {
            getView().setData(scheduleInfoApiBean.data);
        }
    }

    /**
     * Inner (non-static) so success() can read the presenter's scheduleInfoApiBean.
     */
    public class MySMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        private BankSelectBean defaultBank;
        private String money;
        /**
         * Set only by a successful getCode; while null, pushCode refuses to submit.
         */
        private OpenFundSmsApiBean.OpenFundSmsBean openFundSmsBean;

        public MySMFundCodeDialogFragmentCallBack(BankSelectBean defaultBank,String money) {
            this.defaultBank = defaultBank;
            this.money = money;
        }

        @Override
        public void getCode() {
            // Without a selected bank no SMS is requested and openFundSmsBean stays null.
            if (defaultBank != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("bankcard_id", defaultBank.defaultBank.uid);
                OpenFundSmsApiBean openFundSms = GHHttpHepler.getInstance().getHttpIServiceForLogin().getOpenFundSms(hashMap);
                if (openFundSms != null && openFundSms.success) {
                    openFundSmsBean = openFundSms.data;
                }
            }
        }

        @Override
        public boolean pushCode(String securityCode) {

            // Submitting needs the serial from an earlier successful getCode; otherwise a retry
            // toast is shown and false is returned without a request.
            if (openFundSmsBean != null && defaultBank != null) {
                HashMap<String, String> hashMap1 = new HashMap<>();
                hashMap1.put("bankcard_id", defaultBank.defaultBank.uid);
                hashMap1.put("req_serial", openFundSmsBean.req_serial);
                hashMap1.put("auth_code", securityCode);
                // Fixed flags send this as an account-opening request ("1") rather than an edit
                // ("0").
                hashMap1.put("from_account_open", "1");
                hashMap1.put("amount", money);
                hashMap1.put("is_edit", "0");
                BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().fundAccountOpenAutoInvest(hashMap1);
                if (baseApiBean != null && baseApiBean.success) {
                    return true;
                } else {
                    return false;
                }
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.data_error_please_again));
            }
            return false;
        }

        @Override
        public void success() {
            SMFundSetFixedInvestmentSuccessFulBean bean = new SMFundSetFixedInvestmentSuccessFulBean();
            bean.amount = money;
            // With no loaded schedule the first debit date is left unset on the summary.
            if (scheduleInfoApiBean != null && scheduleInfoApiBean.success && scheduleInfoApiBean.data != null) {
                bean.first_debat_date = scheduleInfoApiBean.data.schedule_time;
            }
            // Card label is bank name and last four digits with no space, e.g. card ending 7890
            // gives "name(7890)".
            bean.bank = defaultBank.defaultBank.bank.bank.name + "(" + defaultBank.defaultBank.card_number.substring(defaultBank.defaultBank.card_number.length() - 4, defaultBank.defaultBank.card_number.length()) + ")";
            bean.isOpenAccount = true;
            GHGoActivityUtils.goSMFundSetFixInvestmentSuccessFul(bean);
            // Records locally that the user now holds the account, after the success screen has
            // been requested and before this activity is finished.
            LocalUserBean.getIntance().has_jijindou_account = true;
            GHHelper.getScreenHelper().currentActivity().finish();

        }

        @Override
        public void cancle() {

        }

        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
            CallBackFailure mBuyFailure = null;
            try {
                // An unparseable error body shows a toast and leaves mBuyFailure null, so the code
                // dialog stays open.
                mBuyFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
            }catch (RuntimeException e){
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
            // Any parsed failure other than errno 6205 dismisses the code dialog with false.
            if (mBuyFailure != null && !mBuyFailure.success && 6205 != mBuyFailure.errno) {
                if (mySecurityCodeIView != null) {
                    mySecurityCodeIView.myFragmentDismiss(false);
                }
            }
        }
    }

}
