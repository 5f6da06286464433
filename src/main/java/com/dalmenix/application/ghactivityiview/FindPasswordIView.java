/*
 * View contract on GHIViewActivity for a stepped flow: changeView takes the step as a String, and
 * the other setters push name, verification state, enablement and result.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewActivity;

public interface FindPasswordIView extends GHIViewActivity {
    void changeView(String step);

    void setName(String name);

    void setVerificationText(String text);

    void setVerificationClickable(boolean clickable);

    /**
     * Despite its name, this returns void and takes the flag to apply.
     */
    void isEnabled(boolean enable);

    void setFindPasswordResult(String result);
}
