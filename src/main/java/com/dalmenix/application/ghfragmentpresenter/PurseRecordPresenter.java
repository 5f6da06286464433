/*
 * Runs the SMS confirmation step for moving money into or out of the wallet. initPurseStateBean
 * supplies the amount, the bank card and the direction. getPurseSmsCode sends the request without
 * a code and then runs a 60-second resend countdown. payPurseSmsCode repeats the request with the
 * entered code, records the result and closes the dialog. The isSave flag picks savePurse or
 * movePurse in both calls.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.PayPurseApiBean;
import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.application.ghfragmentipresenter.PurseRecordIPresenter;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PurseRecordPresenter extends GHPresenter<SecurityCodeIView> implements PurseRecordIPresenter {

    /**
     * Pending transfer. Its bankCard must be non-null, because both requests read
     * bankCard.bankcardId.
     */
    private PurseStateBean purseStateBean;

    @Override
    public void initPurseStateBean(PurseStateBean purseStateBean) {
        this.purseStateBean = purseStateBean;
    }

    @Background
    @Override
    public void getPurseSmsCode() {
        try {
            if (purseStateBean != null) {
                // The first request carries only the amount and card. No sms_code key is sent
                // here.
                Map<String, String> body = new HashMap<>();
                body.put("amount", purseStateBean.money + "");
                body.put("bankcard_id", purseStateBean.bankCard.bankcardId);

                PayPurseApiBean payPurseApiBean;

                if (purseStateBean.isSave)
                    payPurseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().savePurse(body);
                else
                    payPurseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().movePurse(body);

                getView().showContent();
                // A successful response changes nothing here; only a failure is reported, as a
                // toast.
                if (payPurseApiBean != null && payPurseApiBean.success) {
                } else {
                    GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                }
            }
            // The countdown runs even if no transfer was set or the request failed. The button
            // stays disabled for the whole count.
            getView().showCodeAnimation();
            getView().setVerificationClickable(false);
            changeVerificationText();
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        } catch (Exception e) {
            getView().myFragmentDismiss(false);
            throw e;
        }
    }

    /**
     * Sleeps one second before each update, showing 60 down to 1 over about 60 seconds. It stops
     * early once isCallBack() is false or the sleep is interrupted.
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
    public void payPurseSmsCode(String sms_code) {
        if (StringUtils.isEmpty(sms_code)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
            return;
        }
        long startTime = System.currentTimeMillis();
        if (purseStateBean != null) {
            try {
                getView().closeCodeAnimation();
                // Measured from after closeCodeAnimation, so the minimum hidden time below covers
                // only the request.
                startTime = System.currentTimeMillis();
                Map<String, String> body = new HashMap<>();
                body.put("amount", purseStateBean.money + "");
                body.put("bankcard_id", purseStateBean.bankCard.bankcardId);
                body.put("sms_code", sms_code);

                PayPurseApiBean payPurseApiBean;

                if (purseStateBean.isSave)
                    payPurseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().savePurse(body);
                else
                    payPurseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().movePurse(body);

                // A failed response neither shows a toast nor dismisses the dialog; it only
                // restores the animation in the finally block.
                if (payPurseApiBean != null && payPurseApiBean.success) {
                    purseStateBean.setPayPurse(payPurseApiBean.data);
                    getView().success();
                    // Logs a separate named event for each direction, "deposit_wallet" or
                    // "withdraw_wallet".
                    if(purseStateBean.isSave)
                        GHAppUtils.UmengoOnClickEvent("deposit_wallet");
                    else
                        GHAppUtils.UmengoOnClickEvent("withdraw_wallet");
                    try {
                        // Leaves the success state visible for one second before dismissing with
                        // true.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getView().myFragmentDismiss(true);
                }
            } finally {
                // Keeps the animation hidden for at least one second. A 400 ms request is followed
                // by a 600 ms sleep before showCodeAnimation.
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
        // A 410 response keeps the dialog open. Any other code closes it with false while
        // isCallBack() is true.
        if (ghError.getResponse().code() != 410 && isCallBack()) getView().myFragmentDismiss(false);
    }
}
