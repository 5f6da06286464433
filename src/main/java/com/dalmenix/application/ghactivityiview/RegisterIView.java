/*
 * View contract exposing phone, code and password inputs as Strings and setting the verification
 * control's text and clickable state.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface RegisterIView extends GHIViewABActivity {
    String getPhone();

    void setVerificationText(String text);

    void setVerificationClilable(boolean clilable);

    String getVerificationCode();

    String getPassword();
}
