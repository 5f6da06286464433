/*
 * Handles the SMS step of the trade-password recovery flow. getVerificationCode asks the server to
 * send a code and, on success, re-enables the view's send control and shows a masked copy of the
 * cached user's mobile. goNext sends the voucher code from the previous step along with the typed
 * code. On success it opens the next step with the voucher code from the response and closes this
 * screen.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.HengFengFindPasswordPhoneIPresenter;
import com.dalmenix.application.ghactivityiview.HengFengFindPasswordPhoneIView;
import com.dalmenix.application.ghapibean.HengFengFindPasswordIdentityApiBean;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 *
 * @Note 类名称：  HengFengFindPasswordPhonePresenter
 * @Note 类描述：  恒丰银行-发送短信验证码
 */
public class HengFengFindPasswordPhonePresenter extends GHPresenter<HengFengFindPasswordPhoneIView> implements HengFengFindPasswordPhoneIPresenter {
    /**
     * 验证码发送
     */
    @Override
    @Background
    public void getVerificationCode() {
        // No parameters are sent; the masked number shown afterwards comes from
        // LocalUserBean.mobile, not from this response.
        SuccessBean successBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getTradePasswordSms();
        if (successBean != null && successBean.success) {
            getView().setVerificationClickable(true);
            getView().sendCodeDes(phoneSmsDes());
        }
    }

    /**
     * 点击下一步
     */
    @Override
    @Background
    public void goNext(String voucher_code, String verificationCode) {

        // Only emptiness of the typed code is checked locally; voucher_code is put in the body
        // exactly as received.
        if (StringUtils.isEmpty(verificationCode)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_verification_code));
            return;
        }
        Map<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("voucher_code", voucher_code);
        bodyMap.put("sms_code", verificationCode);
        HengFengFindPasswordIdentityApiBean successBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSmsVerification(bodyMap);
        if (successBean != null && successBean.success) {
            getView().codeSmsSuccess();
            //成功
            GHGoActivityUtils.goHengFengFindPasswordActivity(successBean.data.voucher_code);
            getView().activityFinish();
        }
    }

    /**
     * 短信通知文字变化
     */
    private String phoneSmsDes() {
        // mobile needs at least 11 characters; e.g. "12345678901" becomes "123****8901" before it
        // is formatted into the resource string.
        String forwardPhone = LocalUserBean.getIntance().mobile.substring(0, 3);
        String backgroundPhone = LocalUserBean.getIntance().mobile.substring(7, 11);
        String newPhone = forwardPhone + "****" + backgroundPhone;
        return String.format(GHHelper.getInstance().getResources().getString(R.string.hengfeng_find_password_phone_sms_des), newPhone);
    }

}
