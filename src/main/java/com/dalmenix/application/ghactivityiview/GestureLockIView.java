/*
 * View contract on GHIViewActivity through which a presenter drives a lock pattern screen: prompt
 * text, LockPatternView display mode, title, tag, clearing, and visibility flags for user info,
 * forget lock and open door.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghcustomview.LockPatternView;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface GestureLockIView extends GHIViewActivity {
    void setLockPormptText(boolean isRetry, String msg);
    void setDisplayMode(LockPatternView.DisplayMode disPlayMode);
    void setLockTitle(String title);
    void setTag(String tag);
    void lockClear();
    void showUserInfo(boolean isLogin);
    void showForgetLock(boolean isShow);
    void showOpenDoor(boolean isShow);
}
