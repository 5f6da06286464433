/*
 * Presenter contract with two argument-free @Background methods and one untagged method that takes
 * a list position.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundMyDetailListIPresenter extends GHIPresenter{

    @Background
    void setMyDetailData();

    void goSMFundDetail(int position);

    @Background
    void getScheduleInfo();
}
