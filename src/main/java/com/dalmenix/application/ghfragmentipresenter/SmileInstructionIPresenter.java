package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SmileInstructionIPresenter extends GHIPresenter {
    /**
     * getPlanInformation takes a cycleInfo flag and a String s.
     */
    @Background
    void getPlanInformation(boolean cycleInfo, String s);
    void cancelTimer();
}
