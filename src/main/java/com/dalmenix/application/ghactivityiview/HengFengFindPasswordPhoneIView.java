/*
 * Receives the results of sending a password-recovery SMS code: a success signal, a hint text, and
 * whether submitting is enabled.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface HengFengFindPasswordPhoneIView extends GHIViewABActivity {
    void codeSmsSuccess();
    void sendCodeDes(String des);//提示出现 手机号
    void setVerificationClickable(boolean enable);//是否可提交
    void setVerificationText(String text);//提示框内容
}
