/*
 * Drives a bank-card binding dialog that asks for an SMS code. initBankCardBeanApp must supply the
 * card first. bindingBank() makes a bind call without a code and then runs a 60-second resend
 * countdown on the view. bindingBank(String) repeats the call with the entered code and dismisses
 * the dialog with true on success. Both calls post the card's bankcardId to bindPurseBank, and a
 * successful response is written back through setBankCard.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BankForCreateApiBean;
import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghfragmentipresenter.PurseBankSCIPresenter;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PurseBankSCPresenter extends GHPresenter<SecurityCodeIView> implements PurseBankSCIPresenter {

    /**
     * Card being bound. While it is null, both bind methods skip the request.
     */
    private BankCardBeanApp bankCardBeanApp;

    @Override
    public void initBankCardBeanApp(BankCardBeanApp bankCardBeanApp) {
        this.bankCardBeanApp = bankCardBeanApp;
    }

    @Background
    @Override
    public void bindingBank() {
        try {
            if (bankCardBeanApp != null) {
                // This request sends the sms_code key with a null value, unlike the one-argument
                // overload.
                String sms_code = null;
                Map<String, String> body = new HashMap<>();
                body.put("sms_code", sms_code);
                BankForCreateApiBean bindBankCardapibean = GHHttpHepler.getInstance().getHttpIServiceForLogin().bindPurseBank(bankCardBeanApp.bankcardId, body);

                getView().showContent();
                if (bindBankCardapibean != null && bindBankCardapibean.success) {
                    bankCardBeanApp.setBankCard(bindBankCardapibean.data);
                } else {
                    GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                }
            }
            // The countdown runs whether or not a card was set or the call succeeded. The button
            // stays disabled for the whole count and is re-enabled with the original label
            // afterwards.
            getView().showCodeAnimation();
            getView().setVerificationClickable(false);
            changeVerificationText();
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        } catch (Exception e) {
            // Any failure dismisses the dialog with false and is rethrown.
            getView().myFragmentDismiss(false);
            throw e;
        }
    }

    /**
     * Blocks the calling thread for up to 60 seconds, sleeping one second before each update, so
     * the label shows 60 after the first second and 1 after the sixtieth. It stops early once
     * isCallBack() is false or the sleep is interrupted.
     */
    private void changeVerificationText() {
        for (int i = 60; i > 0; i--) {
            try {
                Thread.sleep(1000);
                String count = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), i);
                if (isCallBack()) getView().setVerificationText(count);
                else return;
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }


    @Background
    @Override
    public void bindingBank(String sms_code) {
        // StringUtils.isEmpty treats null and zero-length codes alike, so both show the prompt
        // toast and send nothing.
        if (StringUtils.isEmpty(sms_code)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
            return;
        }

        long startTime = System.currentTimeMillis();
        if (bankCardBeanApp != null) {
            try {
                getView().closeCodeAnimation();
                // Taken after closeCodeAnimation, so the finally block measures only the request
                // and its handling.
                startTime = System.currentTimeMillis();
                Map<String, String> body = new HashMap<>();
                body.put("sms_code", sms_code);
                BankForCreateApiBean bindBankCardapibean = GHHttpHepler.getInstance().getHttpIServiceForLogin().bindPurseBank(bankCardBeanApp.bankcardId, body);

                getView().showContent();
                if (bindBankCardapibean != null && bindBankCardapibean.success) {
                    bankCardBeanApp.setBankCard(bindBankCardapibean.data);
                    getView().success();
                    try {
                        // Keeps the success state visible for one second before the dialog is
                        // dismissed with true.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getView().myFragmentDismiss(true);
                } else GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            } finally {
                // Keeps the animation hidden for at least one second. If the call took 300 ms, the
                // thread sleeps 700 ms before showCodeAnimation; a call of 1000 ms or more shows
                // it at once.
                if ((System.currentTimeMillis() - startTime) < 1000) {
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
    }

    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        // A 410 response leaves the dialog open. Any other code dismisses it with false, and only
        // while isCallBack() is true.
        if (ghError.getResponse().code() != 410 && isCallBack()) getView().myFragmentDismiss(false);
    }
}
