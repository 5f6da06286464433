/*
 * History worth presenter: setData and addData both take a fund code and are marked @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundPositionHistoryWorthIPresenter extends GHIPresenter{
    @Background
    void setData(String fundCode);

    @Background
    void addData(String fundCode);
}
