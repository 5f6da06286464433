package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMHistoryWortyIPresenter extends GHIPresenter {
    /**
     * initData takes the fund code, while setData and addData take none.
     */
    void initData(String fundCode);
    @Background
    void setData();
    @Background
    void addData();
}
