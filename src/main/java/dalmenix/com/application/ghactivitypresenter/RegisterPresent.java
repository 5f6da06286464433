/*
 * Drives two registration steps from @Background methods: asking for an SMS code and registering
 * with that code. Both normalise the phone the same way and stop at the first failed check, with a
 * toast. A successful code request turns the code button into a 60-second countdown that runs on
 * the calling thread and ends early when isCallBack() turns false. Registration then logs in with
 * the same phone and password, so the view is finished only after both server calls succeed.
 */
package dalmenix.com.application.ghactivitypresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.RegisterIPresent;
import com.dalmenix.application.ghactivityiview.RegisterIView;
import com.dalmenix.application.ghapibean.RegisterApiBean;
import com.dalmenix.application.ghapibean.UserApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import org.apache.commons.lang.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：发送短信验证码（60 秒倒计时），注册成功后用手机号密码登录并关闭注册页
 */
public class RegisterPresent extends GHPresenter<RegisterIView> implements RegisterIPresent {

    @Override
    @Background
    public void getVerificationCode(String et_phone_number) {
        // Null becomes "" and inner spaces are removed, so "137 0000 1000" is checked as
        // "13700001000".
        String phone = et_phone_number == null ? "" : et_phone_number.replace(" ", "").trim();
        if (StringUtils.isEmpty(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
            return;
        }
        if (!GHStringUtils.isPhone(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.phone_format_error));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", phone);
        UserApiBean userApiBean = GHHttpHepler.getInstance().getHttpIService().getRegisterCode(params);
        // A null or unsuccessful answer leaves the button untouched and starts no countdown.
        if (userApiBean != null && userApiBean.success) {
            getView().setVerificationClilable(false);
            try {
                // Counts 60, 59, …, 1, with one label update and a one-second sleep each. The call
                // therefore blocks its thread for up to about 60 seconds. Because the loop ends at
                // 0, the label never shows a zero.
                for (int seconds = 60; seconds > 0 && isCallBack(); seconds--) {
                    getView().setVerificationText(String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), seconds));
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the thread's owner can still see it. The
                // finally block then still restores the button.
                Thread.currentThread().interrupt();
            } finally {
                // Matches the loop's guard: the view is reset only while isCallBack() holds,
                // whether the countdown ended normally, early or by interrupt.
                if (isCallBack()) {
                    getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
                    getView().setVerificationClilable(true);
                }
            }
        }
    }

    @Override
    @Background
    public void resgister(String et_phone_number, String et_password, String et_verification_code) {
        // The checks run in this order: empty phone, phone format, SMS code, password. Only the
        // toast for the first failed check is shown.
        String phone = et_phone_number == null ? "" : et_phone_number.replace(" ", "").trim();
        if (StringUtils.isEmpty(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
            return;
        }
        if (!GHStringUtils.isPhone(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.phone_format_error));
            return;
        }
        if (StringUtils.isEmpty(et_verification_code)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
            return;
        }
        if (StringUtils.isEmpty(et_password)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_loginpassword));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", phone);
        params.put("password", et_password);
        params.put("sms_code", et_verification_code);
        // 失败原因（验证码错误、已注册、网络）由 methodError 提示
        RegisterApiBean registerApiBean = GHHttpHepler.getInstance().getHttpIService().register(params);
        if (registerApiBean == null || !registerApiBean.success) {
            return;
        }
        // When registration has succeeded but this login fails, the account exists on the server
        // while the app stays logged out, and only the toast reports it.
        if (!GHAppUtils.loginWithPassword(phone, et_password)) {
            GHToast.show("登录失败，请重试");
            return;
        }
        getView().activityFinish();
    }
}
