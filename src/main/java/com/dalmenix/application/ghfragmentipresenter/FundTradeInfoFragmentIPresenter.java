/*
 * Presenter contract with one @Background call that fetches trade information for a given fund
 * code.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundTradeInfoFragmentIPresenter extends GHIPresenter {
    @Background
    void getFundTradeInfo(String fundCode);
}
