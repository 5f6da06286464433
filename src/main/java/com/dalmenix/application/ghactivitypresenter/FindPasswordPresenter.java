/*
 * Drives a three-step password reset: phone plus SMS code, an optional ID card check, then the new
 * password. Each successful step leaves uid and confirmed_code in fields that the next step sends
 * back, so the steps must run in that order, and verifyPhone decides whether the ID step is shown
 * at all. Button countdowns sleep on the calling thread, for a fixed 60 seconds after an SMS
 * request or for the server's rate-limit window after a 429. Error handling first checks for an
 * unregistered phone and offers registration in place of the default handling.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.FindPasswordIPresenter;
import com.dalmenix.application.ghactivityiview.FindPasswordIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.ResetIdentityApiBean;
import com.dalmenix.application.ghapibean.UserApiBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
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

public class FindPasswordPresenter extends GHPresenter<FindPasswordIView> implements FindPasswordIPresenter {

    /**
     * Token returned by each successful step and required by the next one; verifyIdentity replaces
     * it with a fresh token.
     */
    private String confirmed_code;
    private String uid;
    private String masked_name;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Phone from the last verifyPhone attempt, handed back to the view once the password has been
     * changed.
     */
    private String mPhone;
    /**
     * Compared with the failed request's URL, so the rate-limit countdown applies only to that
     * endpoint.
     */
    private final String REGISTERURL = "http://api-server.example/api/v1/accounts/register";

    @Override
    @Background
    public void next(String value, String value2, String type) {
        // type picks the step; verifyIdentity uses only value2, and an unknown type does nothing.
        switch (type) {
            case "verifyPhone": {
                verifyPhone(value, value2);
            }
            break;
            case "verifyIdentity": {
                verifyIdentity(value2);
            }
            break;
            case "modifyPassword": {
                modifyPassword(value, value2);
            }
            break;
            default: {

            }
            break;
        }
    }

    @Background
    @Override
    public void getSmsCode(String value) {
        // Checks run in order, emptiness and then phone format; the first failure shows a toast
        // and nothing is sent.
        if (StringUtils.isEmpty(value)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_phone));
        } else if (!GHStringUtils.isPhone(value)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.phone_format_error));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile_phone", value);
            UserApiBean userApiBean = GHHttpHepler.getInstance().getHttpIService().getResetPasswordCode(params);
            if (userApiBean != null && userApiBean.success) {
                getView().setVerificationClickable(false);
                // Blocks this background thread for up to 60 seconds while the button is disabled,
                // then re-enables it and restores its label; the countdown stops early if
                // isCallBack() turns false.
                changeVerificationText(60);
                getView().setVerificationClickable(true);
                getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            }
        }
    }

    @Override
    public void errorHttp(GHError e) {

        // An unregistered phone (errno 7201) gets the registration dialog and stops here, skipping
        // both the base handler and the rate-limit logic.
        if (!checkIsregisted(e)) {
            return;
        }
        super.errorHttp(e);
        if (e.getResponse().code() == 429 && REGISTERURL.equals(e.getResponse().request().urlString())) {
            L.i("dbg" + e.getResponse().request().urlString());

            // 得到还有多少秒可以重新请求
            String resetTime = e.getResponse().header("X-RateLimit-Reset");
            Date dateGMT = GHStringUtils.getDateForGMT(e.getResponse().header("Date"));
            // Both values are whole seconds, so a reset value of 1000 and a Date header at 970
            // seconds give a 30-second countdown; a zero or negative result leaves the button
            // alone.
            long seconds = dateGMT.getTime() / 1000;
            final int second = (int) (Long.parseLong(resetTime) - seconds);
            if (second > 0) {
                // Run on the work pool because the countdown sleeps for every second it shows.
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

    private boolean checkIsregisted(GHError e) {
        CallBackFailure callBackFailure = null;
        // A body that cannot be parsed is only logged, and the method then returns true so normal
        // error handling goes on.
        try {
            callBackFailure = (CallBackFailure) e.getBodyAs(CallBackFailure.class);
        } catch (RuntimeException ex) {
            L.i("find password ex = " + ex.getMessage());
        }
        if (callBackFailure != null) {
            if (callBackFailure.errno == 7201) {
                RiskEvaluationDialogFragment riskEvaluationDialogFragment = RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle),
                        GHHelper.getInstance().getString(R.string.go_2_register), GHHelper.getInstance().getString(R.string.phone_not_registered),
                        GHHelper.getInstance().getString(R.string.phone_not_registered_content), "find_password", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                            @Override
                            public void comfirm() {
                                // Confirming opens the register view through an in-app link and
                                // finishes this screen; cancelling does nothing here.
                                GHAppUtils.urlGoActivity("dalmenix://open/login?view=register", false);
                                getView().activityFinish();
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                riskEvaluationDialogFragment.show(getFManager(), null);
                // false tells errorHttp that the error has been handled.
                return false;
            }
        }
        return true;
    }

    private void changeVerificationText(int seconds) {
        try {
            // Sleeps before each update, so with 3 seconds the text shows 3, 2 and 1 a second
            // apart and the loop ends about 3 seconds after it starts; the caller's next lines run
            // only then.
            while (seconds > 0) {
                Thread.sleep(1000);
                String msg = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), seconds);
                // Ends the countdown early once isCallBack() is false, so the view is not updated
                // after that point.
                if (!isCallBack()) {
                    break;
                }
                getView().setVerificationText(msg);
                seconds--;
            }
        } catch (InterruptedException e) {
            // An interrupt ends the countdown early, and the caller then re-enables the button as
            // if it had finished.
            e.printStackTrace();
        }
    }

    private void verifyPhone(String phone, String verifiyCode) {
        if (StringUtils.isEmpty(phone)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_phone));
        } else if (StringUtils.isEmpty(verifiyCode)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_verification_code));
        } else if (!GHStringUtils.isPhone(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.phone_format_error));
        } else {
            try {
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put("mobile_phone", phone);
                params.put("sms_code", verifiyCode);
                // Saved before the request, so it holds this phone even if verification fails.
                mPhone = phone;
                ResetIdentityApiBean resetIdentityApiBean = GHHttpHepler.getInstance().getHttpIService().resetPasswordSmsVerify(params);

                if (resetIdentityApiBean != null && resetIdentityApiBean.success) {
                    confirmed_code = resetIdentityApiBean.data.confirmed_code;
                    uid = resetIdentityApiBean.data.uid;
                    // When the server returns a masked name, the user must confirm an ID card
                    // next; without one the flow goes straight to the password step.
                    if (resetIdentityApiBean.data.masked_name != null) {
                        masked_name = resetIdentityApiBean.data.masked_name.masked_name;
                        getView().changeView("verifyIdentity");

                        getView().isEnabled(false);
                        getView().setName(masked_name);
                    } else {
                        getView().isEnabled(true);
                        getView().changeView("modifyPassword");
                    }
                }
            }
            finally {
                closeDialog();
            }
        }
    }

    private void verifyIdentity(String value2) {
        if (StringUtils.isEmpty(value2)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_id));
        } else {
            if (!GHStringUtils.isIdCardNum(value2)) {
                GHToast.show(GHHelper.getInstance().getString(R.string.is_not_card_id));
            } else {
                try{
                    showDialog();
                    Map<String, String> params = new HashMap<>();
                    // uid and confirmed_code must already have been set by a successful
                    // verifyPhone.
                    params.put("uid", uid);
                    params.put("person_ricn", value2);
                    params.put("confirmed_code", confirmed_code);
                    ResetIdentityApiBean resetIdentityApiBean = GHHttpHepler.getInstance().getHttpIService().resetPasswordIdentityVerify(params);
                    if (resetIdentityApiBean != null && resetIdentityApiBean.success) {
                        // The code is replaced, so modifyPassword must send the token from this
                        // step rather than the one from verifyPhone.
                        confirmed_code = resetIdentityApiBean.data.confirmed_code;
                        getView().isEnabled(true);
                        getView().changeView("modifyPassword");

                    }
                }
                finally {
                    closeDialog();
                }
            }
        }
    }

    private void modifyPassword(String value, String value2) {
        if (StringUtils.isEmpty(value)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_new_password));
        } else {
            try {
            showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("new_password", value);
            // Sends whichever confirmed_code the last successful step stored.
            params.put("confirmed_code", confirmed_code);
            params.put("uid", uid);
            UserApiBean userApiBean = GHHttpHepler.getInstance().getHttpIService().resetPasswordVerify(params);
            if (userApiBean != null && userApiBean.success) {
                GHToast.show(GHHelper.getInstance().getString(R.string.forgot_password_success));
                // Hands the verified phone back before finishing the screen.
                getView().setFindPasswordResult(mPhone);
                getView().activityFinish();
            }
            }
            finally {
                closeDialog();
            }
        }
    }

    /**
     * One fragment is created lazily and reused for every step, and each step pairs this call with
     * closeDialog in a finally block.
     */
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
}
