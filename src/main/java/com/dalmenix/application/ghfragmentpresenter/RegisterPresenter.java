/*
 * Drives phone-number registration in two steps. getVerificationCode validates the number, asks
 * for an SMS code and starts a 60-second countdown on success. resgister validates every field,
 * calls the register endpoint, reports the result to analytics and then logs in with the same
 * phone and password. The volatile counting flag is shared by countDown, getVerificationCode and
 * errorHttp: a new code request or rate-limit countdown is skipped while it is set.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.view.View;

import com.dalmenix.application.ghapibean.RegisterApiBean;
import com.dalmenix.application.ghapibean.UserApiBean;
import com.dalmenix.application.ghfragmentipresenter.RegisterIPresent;
import com.dalmenix.application.ghfragmentiview.RegisterFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 手机号注册：先取短信验证码（60 秒倒计时），再带验证码和登录密码建账户，成功后用同一组手机号密码登录
 */
public class RegisterPresenter extends GHPresenter<RegisterFragmentIView> implements RegisterIPresent {

    /**
     * Matched against the end of a failing request's URL in errorHttp. It equals the SMS code
     * request's path in GHHttpIService, so only a 429 on that request starts the countdown.
     */
    private static final String REGISTER_PATH = "/api/v1/accounts/register";

    /**
     * 从网页等渠道进入注册时的来源，注册时一并上送
     */
    private String channel;
    /**
     * 倒计时进行中，不再重复发送验证码
     */
    private volatile boolean counting;

    @Override
    public void initWebChannel(String channel) {
        this.channel = channel;
    }

    @Override
    @Background
    public void getVerificationCode(String phoneNum) {
        // Spaces anywhere in the number are removed, so a number typed in groups with spaces still
        // passes isPhone. Null becomes empty and gets the please-input toast.
        String phone = phoneNum == null ? "" : phoneNum.replace(" ", "").trim();
        // Checked before any validation toast, so taps during a countdown are ignored silently.
        if (counting) {
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
        } else if (!GHStringUtils.isPhone(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.phone_format_error));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile_phone", phone);
            // countDown(60) runs synchronously on this background thread and blocks it for about
            // 60 seconds.
            UserApiBean userApiBean = GHHttpHepler.getInstance().getHttpIService().getRegisterCode(params);
            if (userApiBean != null && userApiBean.success) {
                countDown(60);
            }
        }
    }

    @Override
    @Background
    public void resgister(String phone, String password, String code, final View btn_register) {
        // The normalised account is what gets sent and is also used for the login after
        // registering.
        String account = phone == null ? "" : phone.replace(" ", "").trim();
        if (StringUtils.isEmpty(account)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
            return;
        }
        if (!GHStringUtils.isPhone(account)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.phone_format_error));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_loginpassword));
            return;
        }
        // Checks run in this order and return at the first failure, so only one toast shows. The
        // agreement checkbox is checked last.
        if (!getView().getCbState()) {
            GHToast.show("请先阅读并同意用户协议和隐私政策");
            return;
        }
        // The button is disabled before the request and re-enabled in finally, which prevents a
        // second submit while registration and login run. Both changes are posted to the view's
        // thread.
        setClickable(btn_register, false);
        try {
            Map<String, String> params = new HashMap<>();
            params.put("mobile_phone", account);
            params.put("password", password);
            params.put("sms_code", code);
            if (!StringUtils.isEmpty(channel)) {
                params.put("channel", channel);
            }
            RegisterApiBean registerApiBean = GHHttpHepler.getInstance().getHttpIService().register(params);
            if (registerApiBean == null || !registerApiBean.success) {
                // A null or unsuccessful reply is tracked as a failed sign-up with an empty
                // message.
                SensorsUtils.trackSignUp("app", null, channel, false, "");
                return;
            }
            SensorsUtils.trackSignUp("app", null, channel, true, "");
            // 注册成功后直接用手机号密码登录
            if (!GHAppUtils.loginWithPassword(account, password)) {
                GHToast.show("登录失败，请重试");
                return;
            }
            SensorsUtils.trackLogin("app", true, "");
            getView().registAndLoginSuc();
        } catch (RuntimeException e) {
            // After tracking with the exception message, the exception is rethrown, and the
            // finally block still re-enables the button.
            SensorsUtils.trackSignUp("app", null, channel, false, e.getMessage());
            // 失败原因（验证码错误、已注册、网络）由 methodError 提示
            throw e;
        } finally {
            setClickable(btn_register, true);
        }
    }

    /**
     * 发送过于频繁（429）时按服务器给的 X-RateLimit-Reset 倒计时
     */
    @Override
    public void errorHttp(GHError e) {
        // The base error handling runs first for every error; the countdown below is added only
        // for a 429 on the code request.
        super.errorHttp(e);
        if (e.getResponse() != null && e.getResponse().code() == 429
                && e.getResponse().request().urlString().endsWith(REGISTER_PATH)) {
            String resetTime = e.getResponse().header("X-RateLimit-Reset");
            Date dateGMT = GHStringUtils.getDateForGMT(e.getResponse().header("Date"));
            if (resetTime == null || dateGMT == null) {
                return;
            }
            // The remaining seconds are the reset epoch seconds minus the server's Date header in
            // seconds, so the device clock does not matter. For example, a reset of 1000060 with a
            // server time of 1000000 s gives 60.
            final int second = (int) (Long.parseLong(resetTime) - dateGMT.getTime() / 1000);
            if (second > 0 && !counting) {
                // countDown sleeps one second per step, so it is handed to the work executor
                // instead of blocking the caller.
                GHHelper.getThreadPoolHelper().getWorkExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        countDown(second);
                    }
                });
            }
        }
    }

    /**
     * 每秒更新一次按钮文字，结束后恢复"获取验证码"
     */
    private void countDown(int seconds) {
        // The flag stays set for the whole loop and is cleared in finally even after an
        // interruption, so a code can be requested again afterwards.
        counting = true;
        try {
            // Re-checked every second, so the loop stops once isCallBack turns false; the text is
            // reset afterwards only if it is still true.
            while (seconds > 0 && isCallBack()) {
                // Shows the remaining count, for example 60, 59 and so on down to 1, each for
                // about one second.
                getView().setVerificationText(String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), seconds));
                Thread.sleep(1000);
                seconds--;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            counting = false;
            if (isCallBack()) {
                getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            }
        }
    }

    /**
     * A null button is ignored. The change is posted because callers run on background threads.
     */
    private void setClickable(final View btn, final boolean clickable) {
        if (btn != null) {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.setClickable(clickable);
                }
            });
        }
    }
}
