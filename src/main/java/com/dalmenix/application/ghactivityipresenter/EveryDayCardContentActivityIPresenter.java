/*
 * Presenter contract with two @Background calls, setRead and setEggExplode, each keyed by an int
 * card id.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface EveryDayCardContentActivityIPresenter extends GHIPresenter {

    @Background
    void setRead(int cardId);

    @Background
    void setEggExplode(int cardId);
}
