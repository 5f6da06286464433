package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface YesterdayGainsSxbListIPresenter extends GHIPresenter {

    /**
     * This takes only a uid; the non-list variant also takes firstDay.
     */
    @Background
    void setYesterdayGainsData(int uid);
}
