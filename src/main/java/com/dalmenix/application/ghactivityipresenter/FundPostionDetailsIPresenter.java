/*
 * Presenter contract that loads the user's holding of one fund by code.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundPostionDetailsIPresenter extends GHIPresenter {

    void getMineFund(String fundCode);

}
