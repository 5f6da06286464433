/*
 * Presenter contract typed to GestureLockIView. lockComplete receives the drawn LockPatternView
 * cells along with a password string, and forgetLock takes no input; neither method is marked
 * @Background.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghactivityiview.GestureLockIView;
import dalmenix.com.application.ghcustomview.LockPatternView;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

import java.util.List;

public interface GestureLockIPresenter extends GHIPresenter<GestureLockIView> {
    void forgetLock();

    void lockComplete(List<LockPatternView.Cell> pattern, String password);
}
