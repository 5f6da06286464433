/*
 * All three calls carry @Background: getMineTask takes a status string, getReceive a task id, and
 * getAppComment nothing.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MyRedTaskIPresenter extends GHIPresenter {
    @Background
    void getMineTask(String status);
    @Background
    void getReceive(String taskId);
    @Background
    void getAppComment();
}
