/*
 * Presenter contract with one @Background call that takes the old and the new password.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface ModifyPasswordIPresenter extends GHIPresenter {
    @Background
    void modifyPassword(String oldPassword, String newPassword);
}
