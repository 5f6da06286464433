/*
 * One @Background call, dividendWay, which takes a fund code and a dividwayName string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMDividendWayIPresenter extends GHIPresenter {
    @Background
    void dividendWay(String fundCode, String dividwayName);
}
