/*
 * Presenter contract that loads the user's holding for one plan id.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SmallTargetHoldIPresenter extends GHIPresenter {

    void getMineSmallTarget(String planId);

}
