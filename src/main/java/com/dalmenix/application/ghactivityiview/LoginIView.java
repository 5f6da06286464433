/*
 * View contract exposing account and password inputs as Strings and toggling the login control's
 * clickable state.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface LoginIView extends GHIViewABActivity {
    String getAccount();

    String getPassword();

    void setLoginclickable(boolean isClickable);
}
