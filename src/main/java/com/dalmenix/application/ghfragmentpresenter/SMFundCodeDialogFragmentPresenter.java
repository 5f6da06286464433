/*
 * Runs the verification-code dialog. Sending and checking the code are delegated to a callback
 * that initSMFundCodeBean must set first; without it, getCode skips the send and pushCode does
 * nothing after its empty check. getCode sends the code and then blocks for a 60-second countdown,
 * updating the button text each second. pushCode submits the code and keeps the loading animation
 * on screen for at least one second.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SMFundCodeDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class SMFundCodeDialogFragmentPresenter extends GHPresenter<SecurityCodeIView> implements SMFundCodeDialogFragmentIPresenter {


    private SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack smFundCodeDialogFragmentCallBack;

    @Override
    public void initSMFundCodeBean(SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack smFundCodeDialogFragmentCallBack) {
        this.smFundCodeDialogFragmentCallBack = smFundCodeDialogFragmentCallBack;
    }


    @Override
    @Background
    public void getCode() {
        // Any exception closes the dialog with false and is rethrown.
        try {

            if (smFundCodeDialogFragmentCallBack != null)
                smFundCodeDialogFragmentCallBack.getCode();
            getView().showCodeAnimation();
            // The button stays disabled for the whole countdown and is re-enabled with its
            // original label afterwards.
            getView().setVerificationClickable(false);
            changeVerificationText();
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        } catch (Exception e) {
            getView().myFragmentDismiss(false);
            throw e;
        }
    }

    @Override
    @Background
    public void pushCode(String code) {
        if (StringUtils.isEmpty(code)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
            return;
        }
        // startTime is reset once the animation is closed, so the one-second minimum is measured
        // from there.
        long startTime = System.currentTimeMillis();
        // Without braces the if governs the whole try/finally, so nothing after the empty-code
        // check runs when no callback is set.
        if (smFundCodeDialogFragmentCallBack != null)
            try {

                getView().closeCodeAnimation();
                startTime = System.currentTimeMillis();

                // A true result shows success, waits one second, then dismisses the dialog with
                // true; a false result only reaches the finally block.
                if (smFundCodeDialogFragmentCallBack.pushCode(code)) {
                    getView().success();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getView().myFragmentDismiss(true);

                }
            } finally {
                // 保证动画至少停留一秒
                if (System.currentTimeMillis() - startTime < 1000) {
                    try {
                        Thread.sleep(1000 - (System.currentTimeMillis() - startTime));
                        getView().showCodeAnimation();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    getView().showCodeAnimation();
                }


            }
    }

    /**
     * Counts from 60 down to 1, sleeping one second before each update, so the label changes about
     * once per second for about 60 seconds. It stops early on interruption or when isCallBack()
     * turns false.
     */
    private void changeVerificationText() {
        int max = 60;
        while (max > 0) {
            try {
                Thread.sleep(1000);
                String str = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), max);
                // Checked after each sleep, so the view is not touched once isCallBack() reports
                // false.
                if (!isCallBack()) {
                    return;
                }
                getView().setVerificationText(str);
                max--;
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }


    /**
     * Responses with status 401 or 410 are left to the base class; every other status is also
     * passed to the callback along with the view.
     */
    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);

        if (!(ghError.getResponse().code() == 401 || ghError.getResponse().code() == 410)) {
            smFundCodeDialogFragmentCallBack.httpError(ghError, getView());
        }

    }

}
