package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SmileInstructionIPresenter extends GHIPresenter {
    /**
     * getPlanInformation takes an isShowDialog flag and a trackWhere String.
     */
    @Background
    void getPlanInformation(boolean isShowDialog, String trackWhere);
    void cancelTimer();
}
