/*
 * Handles the bind-mobile screen. An SMS code is requested for a validated phone number, with a
 * blocking countdown that keeps the button disabled. The number and code are then submitted. On
 * success the flag is set on the state object and in the persisted local user, and the user is
 * routed on. A code must be obtained before bind is useful. The state must be set through
 * initProduct, or bind only logs. A 429 reply on the mobile endpoint restarts the countdown from
 * the server's rate-limit reset time.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.BindPhoneIPresenter;
import com.dalmenix.application.ghactivityiview.BindPhoneIView;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghbean.InviteUserState;
import com.dalmenix.application.ghbean.ProductNewStateBean;
import com.dalmenix.application.ghbean.RegisterUserStateBean;
import com.dalmenix.application.ghbean.SettingUserStateBean;
import com.dalmenix.application.ghbeanConstraint.UserStateBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BindPhonePresenter extends GHPresenter<BindPhoneIView> implements BindPhoneIPresenter {


    private UserStateBean userStateBean;
    /**
     * errorHttp compares this with the exact request URL string, so any other URL disables the
     * rate-limit countdown.
     */
    private final String MOBILEURL = "http://api.app.example/api/v1/profile/mobile";

    @Override
    public void initProduct(UserStateBean userStateBean) {
        this.userStateBean = userStateBean;
    }

    /**
     * Rejects an empty number first, then a malformed one; each failure shows a toast and sends
     * nothing.
     */
    @Background
    @Override
    public void getVerificationCode(String accountName) {
        if (StringUtils.isEmpty(accountName)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_phone));
            return;
        }
        if (! GHStringUtils.isPhone(accountName)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
            return;
        }
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mobile_phone", accountName);
        SuccessBean successBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBindPhoneSmsCode(hashMap);
        if (successBean!=null && successBean.success){
            // The button stays disabled for the whole 60-second countdown. Only afterwards are its
            // text reset and the button re-enabled, all on this calling thread.
            getView().setVerificationClickable(false);
            changeVerificationText(60);
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        }
    }

    /**
     * Checks run in order: empty phone, empty code, then phone format, so an empty code is
     * reported even for a malformed number.
     */
    @Background
    @Override
    public void bind(String accountName, String verificationCode) {
        if (StringUtils.isEmpty(accountName)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_phone));
            return;
        }
        if (StringUtils.isEmpty(verificationCode)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_verification_code));
            return;
        }
        if (! GHStringUtils.isPhone(accountName)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
            return;
        }
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("mobile_phone", accountName);
        hashMap.put("sms_code", verificationCode);
        SuccessBean successBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().bindPhone(hashMap);
        if (successBean!=null && successBean.success){
            // Without a stored state the server binding still succeeded, but no local flag is set
            // and no navigation happens.
            if (userStateBean != null) {
                userStateBean.has_mobile_phone=true;
                LocalUserBean.getIntance().hasMobilePhone=true;
                LocalUserBean.getIntance().commit();
                goToActivity();
            } else {
                L.e("dbg BindPhonePresenter userStateBean 数据丢失");
            }
        }
    }


    /**
     * Sleeps one second before each update, so for 60 the text shows 60 after one second and 1
     * after sixty. The current thread is blocked throughout. When isCallBack() is false the loop
     * stops without further updates. An interrupt ends it early and prints the trace.
     */
    private void changeVerificationText(int second) {
        try {
            for (int i = second; i > 0; i--) {
                Thread.sleep(1000);
                String change = String.format(GHHelper.getInstance().getString
                        (R.string.click_retransmission_seconds), i);
                if (!isCallBack()) {
                    return;
                }
                getView().setVerificationText(change);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a non-null userStateBean; bind only calls it after checking that. A user without
     * identity is sent to the identity screen with the state as the "userState" extra, so that
     * screen can continue the same flow.
     */
    private void goToActivity() {
        Bundle bundle = new Bundle();
        if (!userStateBean.has_identity) {
            bundle.putSerializable("userState", userStateBean);
            getView().intent2Activity(AuthenicationActivity.class, bundle);
            getView().activityFinish();
            return;
        } else if (userStateBean instanceof InviteUserState) {
            bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + ContantsConfig.INVITE);
            bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.invite));
            getView().intent2Activity(WebForParameterActivity.class, bundle);
        } if (userStateBean instanceof SettingUserStateBean) {
            getView().activityFinish();
        }if (userStateBean instanceof RegisterUserStateBean) {
            getView().activityFinish();
            return;
        }else if (userStateBean instanceof ProductNewStateBean) {
            GHGoActivityUtils.goBuy(((ProductNewStateBean) userStateBean).productBaseBean);
        } else {
            GHAppUtils.goProduct(bundle, userStateBean);
        }
        getView().activityFinish();
    }


    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        // 请求验证码过于频繁时按服务器返回的重置时间倒计时
        if (error.getResponse().code() == 429 && MOBILEURL.equals(error.getResponse().request().urlString())) {
            // Only an HTTP 429 from the mobile endpoint is handled here; other errors get just the
            // base handling.
            L.i("dbg" + error.getResponse().request().urlString());
            String X_RateLimit_Reset = error.getResponse().header("X-RateLimit-Reset");
            Long serverTime = GHStringUtils.getDateForGMT(error.getResponse().header("Date")).getTime() / 1000 ;
            final int second;
            // Remaining wait in seconds is the reset epoch time minus the server's Date header
            // time, e.g. reset 1000100 and server 1000040 give a 60-second countdown.
            second = (int) (Long.parseLong(X_RateLimit_Reset) - serverTime);
            // A zero or negative wait means the limit has already passed, so no countdown starts.
            if (second > 0) {
                // The countdown sleeps, so it runs on the work executor instead of the thread that
                // called errorHttp.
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
