/*
 * All three calls carry @Background; setData and addData both take the isSortByInterestEndDate
 * boolean, while getAsset takes nothing.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HoardAssistantDeailIPresenter extends GHIPresenter {
    @Background
    void getAsset();
    @Background
    void setData(boolean isSortByInterestEndDate);
    @Background
    void addData(boolean isSortByInterestEndDate);
}
