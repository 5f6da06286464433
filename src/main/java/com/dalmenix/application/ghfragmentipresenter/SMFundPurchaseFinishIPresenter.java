/*
 * One no-argument presenter call, getDate, marked @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundPurchaseFinishIPresenter extends GHIPresenter {
    @Background
    void getDate();
}
