/*
 * Presenter contract with one @Background call that fetches manager data for a given fund code.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundManagerFragmentIPresenter extends GHIPresenter {
    @Background
    void getFundManger(String fundCode);
}
