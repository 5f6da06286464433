/*
 * Two no-argument presenter calls, getData and addData, both marked @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SmallTargetHistoryFragmentIPresenter extends GHIPresenter {
    @Background
    void getData();
    @Background
    void addData();
}
