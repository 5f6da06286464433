/*
 * Validates input and calls the login-scoped HTTP service to send an SMS code to a new phone
 * number, and to bind that number with the code and password. A toast reports the first check that
 * fails. After a code is sent, changeVerificationText blocks the calling background thread for a
 * 60-second countdown, updating the label each second while the view is still attached. A 429
 * response is handled in errorHttp by working out the seconds until the server's rate-limit reset
 * and running the same countdown on a worker thread.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.ModifyPhoneIPresenter;
import com.dalmenix.application.ghfragmentiview.ModifyPhoneIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ModifyPhonePresenter extends GHPresenter<ModifyPhoneIView>
        implements ModifyPhoneIPresenter {
    /**
     * Checks run in this order: empty, phone format, length, then double-click, stopping at the
     * first failure. Invalid input therefore always shows its toast before the double-click guard
     * applies. Because the countdown runs on this same thread, the call returns only after about
     * 60 seconds or once the view detaches.
     */
    @Background
    @Override
    public void getVerificationCode(String mobile) {
        if (StringUtils.isEmpty(mobile)){
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_phone));
            return;
        }
        if (!GHStringUtils.isPhone(mobile)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
            return;
        }
        // Runs after isPhone, so it only rejects numbers that isPhone accepts but whose length is
        // not 11.
        if (mobile.length() != 11) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.phone_incorrect));
            return;
        }
        if (GHAppUtils.isFastDoubleClick()) {
            return;
        }
        Map<String, String> mapPhone = new HashMap<>();
        mapPhone.put("mobile", mobile);

        SuccessBean verifyPhoneSmsCodeApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getVerifyPhoneSmsCode(mapPhone);
        // A null response ends silently. An unsuccessful one leaves the button and label
        // unchanged.
        if (verifyPhoneSmsCodeApiBean==null){
            return;
        }
        if (verifyPhoneSmsCodeApiBean.success) {
            // The button stays disabled for the whole countdown. If the view detaches early, the
            // countdown returns and the label reset and re-enable still run.
            getView().setVerificationClickable(false);
            changeVerificationText(60);
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        }
    }

    /**
     * Checks emptiness of all three fields before the phone format. Unlike getVerificationCode,
     * there is no length or double-click check.
     */
    @Background
    @Override
    public void bind(String mobile, String smsCode, String password) {
        if (StringUtils.isEmpty(mobile)){
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_phone));
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_verification_code));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_loginpassword));
            return;
        }
        if (!GHStringUtils.isPhone(mobile)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
            return;
        }

        Map<String, String> mapBind =new HashMap<>();
        mapBind.put("mobile",mobile);
        mapBind.put("sms_code",smsCode);
        mapBind.put("password",password);
        SuccessBean updatePhoneApiBean=GHHttpHepler.getInstance().getHttpIServiceForLogin().updatePhone(mapBind);
        if (updatePhoneApiBean==null){
            return;
        }
        if(updatePhoneApiBean.success){
            // The response data is read as a map keyed by "mobile". The cached user's screen_name
            // is replaced and committed before the current activity is finished.
            LocalUserBean.getIntance().screen_name = updatePhoneApiBean.data.get("mobile");
            LocalUserBean.getIntance().commit();
            GHHelper.getScreenHelper().currentActivity().finish();
        }
    }

    /**
     * Sleeps one second before each update. With seconds = 3, it shows 3, 2 and 1 at one, two and
     * three seconds, and the caller resets the label right after. Zero or negative seconds skip
     * the loop. Detaching the view or interrupting the thread ends the countdown early.
     */
    private void changeVerificationText(int seconds) {
        try {
            for (int i = seconds; i > 0; i--) {
                Thread.sleep(1000);
                String text = String.format(GHHelper.getInstance().getString(
                        R.string.click_retransmission_seconds), i);
                if (isCallBack()) {
                    getView().setVerificationText(
                            text);
                } else {
                    return;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        // The wait is the X-RateLimit-Reset value minus the response Date header in epoch seconds.
        // For example, a reset value 60 larger than the Date header's seconds gives a 60-second
        // countdown.
        if (error.getResponse().code() == 429) {
            L.i("dev" + error.getResponse().request().urlString());
            String XRateLimitReset = error.getResponse().header("X-RateLimit-Reset");
            String now = error.getResponse().header("Date");
            Date date = GHStringUtils.getDateForGMT(now);
            long day = date.getTime() / 1000;
            final int second = (int) (Long.parseLong(XRateLimitReset) - day);
            // A non-positive wait means the limit has already reset, so no countdown runs. The
            // countdown is handed to the work executor so errorHttp returns at once.
            if (second > 0) {
                GHHelper.getThreadPoolHelper().getWorkExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        getView().setVerificationClickable(false);
                        changeVerificationText(second);
                        getView().setVerificationClickable(true);
                        getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
                    }
                });
            }
        }
    }
}
