package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghactivityiview.GestureLockIView;
import com.dalmenix.application.ghcustomview.LockPatternView;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.List;

/**
 * Unlike the other presenters here, this one binds GHIPresenter to its view type,
 * GestureLockIView.
 */
public interface GestureLockIPresenter extends GHIPresenter<GestureLockIView> {

    @Background
    void getOpenDoorAdShow();

    /**
     * The pattern arrives as a list of LockPatternView cells, and tag is passed alongside it.
     */
    void lockComplete(List<LockPatternView.Cell> pattern, String tag);

    void forgetLock();
}
