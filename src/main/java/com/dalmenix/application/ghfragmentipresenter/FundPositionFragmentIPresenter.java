/*
 * Presenter contract with one @Background call that fetches a fund's stock positions by fund code.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundPositionFragmentIPresenter extends GHIPresenter {
    @Background
    void getfundDetailsStock(String fundCode);
}
