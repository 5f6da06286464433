/*
 * Presenter contract of six @Background methods, two of which take arguments (a task id, and an
 * openid with an access token), plus untagged argument-free addCompleteTask and
 * removeCompleteTask.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface WelfareCenterIPresenter extends GHIPresenter{

    @Background
    void getAdvertisement();

    @Background
    void sign();

    @Background
    void getCouponRed();

    @Background
    void getWelfArrayListData();

    @Background
    void getReceiveAward(String taskId);

    @Background
    void getWechatNotify(String openid, String access_token);

    void addCompleteTask();

    void removeCompleteTask();
}
