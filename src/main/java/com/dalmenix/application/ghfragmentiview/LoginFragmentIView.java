/*
 * View contract for login. The presenter reads and sets the checkbox state, toggles the login
 * button's clickability and reports onLoginSuccess.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface LoginFragmentIView extends GHIViewFragment {
    void showOpenDoor(boolean isOpenDoor);

    boolean getCbState();

    void setCbState(boolean isChecked);

    void setLoginclickable(boolean loginclickable);

    void showGestureLockActivity();

    void onLoginSuccess();
}
