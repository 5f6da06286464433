/*
 * Presenter contract for the start screen. update takes an Activity, jump takes nothing, and
 * getIsUpdate returns a boolean.
 */
package dalmenix.com.application.ghactivityipresenter;

import android.app.Activity;

import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface StartIPresenter extends GHIPresenter {

    void update(Activity mContext);
    void jump();
    boolean getIsUpdate();
}
