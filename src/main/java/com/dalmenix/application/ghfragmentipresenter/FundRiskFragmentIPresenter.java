/*
 * Presenter contract with one @Background call that fetches risk data for a risk level string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundRiskFragmentIPresenter extends GHIPresenter {
    @Background
    void getRisk(String risk_level);
}
