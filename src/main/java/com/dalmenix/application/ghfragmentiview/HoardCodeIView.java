/*
 * View contract for entering a security code. The presenter reads the code through getSecurityCode
 * and drives the screen through the other callbacks.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface HoardCodeIView extends GHIViewFragment {

    void setVerificationText(String verificationText);

    void setVerificationClickable(boolean isClickable);

    String getSecurityCode();

    /**
     * The flag tells the implementer whether to run its result action when the fragment is
     * dismissed.
     */
    void myFragmentDismiss(boolean doResultAction);

    void showCodeAnimation();

    void closeCodeAnimation();

    void closeLoading();

    void success();
}
