/*
 * View contract for a code-entry screen that the presenter reads through getSecurityCode, clears,
 * toggles and dismisses with a success flag.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface ReChargeCodeIView extends GHIViewFragment {
    void clearPassword();

    String getSecurityCode();

    void myFragmentDismiss(boolean isSuccess);

    void loading();

    void setVerificationClickable(boolean verificationClickable);
}
