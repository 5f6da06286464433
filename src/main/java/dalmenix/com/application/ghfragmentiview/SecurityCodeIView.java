/*
 * PurseBankSCPresenter drives this view through an SMS-code countdown: it sets the button text and
 * whether it can be clicked, plays or stops the code animation, shows success, and dismisses with
 * a success flag; getSecurityCode exposes the entered code.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewFragment;

public interface SecurityCodeIView extends GHIViewFragment {
    void setVerificationText(String text);

    String getSecurityCode();

    void setVerificationClickable(boolean isClickable);

    void myFragmentDismiss(boolean isSuccess);

    void success();

    void showCodeAnimation();

    void closeCodeAnimation();
}
