/*
 * Two unannotated no-argument presenter calls: mergeAccountYX and goGuangfaPage.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MergeAccountDialogIPresenter extends GHIPresenter {
    void mergeAccountYX();
    void goGuangfaPage();
}
