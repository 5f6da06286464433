/*
 * Presenter contract for a fund account screen that loads account info and navigates to level and
 * user-info pages.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundAccountIPresenter extends GHIPresenter {

    void goLevel();

    @Background
    void getFundAccountInfo();

    void goUserInfo();
}
