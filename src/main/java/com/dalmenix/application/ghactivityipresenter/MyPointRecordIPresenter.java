/*
 * Presenter contract for a points record list whose three @Background methods set and add point
 * records and fetch the overall points.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MyPointRecordIPresenter extends GHIPresenter {
    @Background
    void setMyPointData();

    @Background
    void addMyPointData();

    @Background
    void getMyAllPoint();
}
