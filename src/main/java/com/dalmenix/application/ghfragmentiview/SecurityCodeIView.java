/*
 * View contract for security-code entry that declares the same callbacks as HoardCodeIView except
 * closeLoading. The shared methods are declared separately in each interface.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface SecurityCodeIView extends GHIViewFragment {
    String getSecurityCode();

    void setVerificationText(String verificationText);

    void setVerificationClickable(boolean isClickable);

    void showCodeAnimation();

    void closeCodeAnimation();

    void myFragmentDismiss(boolean doResultAction);

    void success();
}
