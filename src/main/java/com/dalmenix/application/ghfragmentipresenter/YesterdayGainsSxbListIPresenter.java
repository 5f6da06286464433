package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface YesterdayGainsSxbListIPresenter extends GHIPresenter {

    /**
     * This takes only a position; the non-list variant also takes createTime.
     */
    @Background
    void setYesterdayGainsData(int position);
}
