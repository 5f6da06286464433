/*
 * Phone-binding screen contract. It reads the phone number and verification code, and lets a
 * presenter enable the code button and change its label.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface BindPhoneIView extends GHIViewABActivity{

    String getPhone();

    String getVerificationCode();

    /**
     * 设置验证码是否可点击
     * @param isClick
     */
    void setVerificationClickable(boolean isClick);

    /**
     * 设置验证码文字
     * @param text
     */
    void setVerificationText(String text);
}
