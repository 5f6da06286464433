/*
 * Gesture-lock screen contract. A presenter sets a tag and a title, shows the forgot link, shows
 * prompt text flagged as failed or not, sets the LockPatternView display mode and clears the drawn
 * pattern.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.application.ghcustomview.LockPatternView;
import dalmenix.com.framework.mvp.GHIViewActivity;

public interface GestureLockIView extends GHIViewActivity{

    void setTag(String tag);

    void showForgetLock(boolean show);

    void setLockTitle(String title);

    void setLockPormptText(boolean isFalse,String text);

    /**
     * 设置 LockDisplayMode
     * @param displayMode
     */
    void setDisplayMode(LockPatternView.DisplayMode displayMode);


    void lockClear();
}
