/*
 * Presenter contract whose one @Background call fetches dividend and split data for a fund code.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundDividendSplitFragmentIPresenter extends GHIPresenter {
    @Background
    void getFundDividendSplit(String fundCode);
}
