/*
 * View contract that exposes phone and code inputs as Strings and lets a presenter set the
 * verification control's text and clickable state.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface BindPhoneIView extends GHIViewABActivity {
    String getPhone();
    String getVerificationCode();
    void setVerificationText(String text);
    void setVerificationClickable(boolean clickable);
}
