/*
 * Presenter contract whose @Background calls set and add purse detail data and set a
 * PurseDetailedType, while setProfitCount takes a string.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.PurseDetailedType;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface PurseDetailedListIPresenter extends GHIPresenter {

    @Background
    void setPurseDetailedsData();

    @Background
    void addPurseDetailedsData();

    @Background
    void setPurseDetailedType(PurseDetailedType purseDetailedType);

    void setProfitCount(String profitCount);
}
