/*
 * Starts revoking a fund transaction through a fund-password dialog and, on success, updates
 * whichever record-detail screen is in front. revokeSms keeps the transaction bean, builds the
 * request parameters and hands them to FundPasswordDialogFragment with the FUND_REVOKE type; the
 * dialog's callback then receives the server reply. The completion time and explanation from a
 * TradeCancelApiBean reply are passed to updateView on the current activity if it is one of the
 * three detail screens checked.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivity.CashTreasureRecordDetailActivity;
import com.dalmenix.application.ghactivity.FundRecordDetailsActivity;
import com.dalmenix.application.ghactivity.SMFundRecordDetailActivtiy;
import com.dalmenix.application.ghactivityipresenter.SMFundRevokeIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundRecordDetailsIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CashTreasureTransactionRecordBean;
import com.dalmenix.application.ghapibean.SMFundTransactionRecordBean;
import com.dalmenix.application.ghapibean.TradeCancelApiBean;
import com.dalmenix.application.ghfragment.FundPasswordDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

/**
 * SM Fund Revoke
 */
public class SMFundRevokePresenter extends GHPresenter<SMFundRecordDetailsIView> implements SMFundRevokeIPresenter {
    /**
     * Set to the transaction being revoked on each revokeSms call.
     */
    SMFundTransactionRecordBean mSMFundTransactionRecordBean;
    /**
     * Package-private; hideSoftInputFromWindow acts on it only when it is non-null.
     */
    SMFundCodeDialogFragment smFundCodeDialogFragment;

    @Override
    public void revokeSms(SMFundTransactionRecordBean bean) {
        // Same as revoking with isFromList set to false.
        revokeSms(bean, false);

    }

    @Override
    public void revokeSms(SMFundTransactionRecordBean bean, boolean isFromList) {
        this.mSMFundTransactionRecordBean = bean;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("apply_serial", bean.apply_serial);
        // Cash treasure records, a subtype of SMFundTransactionRecordBean, also send their
        // trade_account; other records send only apply_serial.
        if (bean instanceof CashTreasureTransactionRecordBean) {
            params.put("trade_account", bean.trade_account);
        }
        FundPasswordDialogFragment
                .newInstance(FundPasswordDialogFragment.TYPE.FUND_REVOKE, params, new FundPasswordDialogFragment.FundPasswordDialogCallBack() {
                    @Override
                    public void onSuccess(BaseApiBean apiBean) {
                        // Both values stay empty strings when the reply is null or not a
                        // TradeCancelApiBean, so a matching detail screen is still refreshed, just
                        // without a time or an explanation.
                        String time = "";
                        String explain_info = "";
                        if (apiBean != null && apiBean instanceof TradeCancelApiBean) {
                            time = (((TradeCancelApiBean) apiBean).data.complete_time);
                            explain_info = (((TradeCancelApiBean) apiBean).data.explain_info);
                        }
                        // The front activity is checked against each of the three detail screens
                        // in turn; a match gets updateView, and if none matches the result is not
                        // shown on any screen.
                        if (GHHelper.getScreenHelper().currentActivity() instanceof SMFundRecordDetailActivtiy) {
                            SMFundRecordDetailActivtiy smFundRecordDetailActivtiy = ((SMFundRecordDetailActivtiy) GHHelper.getScreenHelper().currentActivity());
                            smFundRecordDetailActivtiy.updateView(time,explain_info);
                        }
                        if (GHHelper.getScreenHelper().currentActivity() instanceof CashTreasureRecordDetailActivity) {
                            CashTreasureRecordDetailActivity cashTreasureRecordDetailActivity = ((CashTreasureRecordDetailActivity) GHHelper.getScreenHelper().currentActivity());
                            cashTreasureRecordDetailActivity.updateView(time,explain_info);
                        }
                        if (GHHelper.getScreenHelper().currentActivity() instanceof FundRecordDetailsActivity) {
                            FundRecordDetailsActivity fundRecordDetailsActivity = ((FundRecordDetailsActivity) GHHelper.getScreenHelper().currentActivity());
                            fundRecordDetailsActivity.updateView(time,explain_info);
                        }
                    }

                    // A failed password check or revoke leaves every screen as it is.
                    @Override
                    public void onError() {

                    }
                }).checkFundPassword();
    }

    /**
     * 隐藏验证码弹窗的软键盘
     */
    public void hideSoftInputFromWindow() {
        // Does nothing when no code dialog is held.
        if (smFundCodeDialogFragment != null) {
            GHAppUtils.hideSoftInputFromWindow(smFundCodeDialogFragment.getContentView());
        }
    }
}
