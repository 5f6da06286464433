package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface YesterdayGainsSxbIPresenter extends GHIPresenter {
    /**
     * This takes a firstDay string, which the list variant does not.
     */
    @Background
    void setYesterdayGainsData(int uid, String firstDay);

}
