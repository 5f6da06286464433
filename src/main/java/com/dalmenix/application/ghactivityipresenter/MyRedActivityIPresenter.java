/*
 * Presenter contract of seven @Background calls; getReceive alone takes an argument, a task id,
 * and the other six take none.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MyRedActivityIPresenter extends GHIPresenter {

    @Background
    void getMyRed();

    @Background
    void getReceive(String taskId);

    @Background
    void getSign();

    @Background
    void getRemind();

    @Background
    void getAppComment();

    @Background
    void getMonthInfo();

    @Background
    void getMonthReceive();

}
