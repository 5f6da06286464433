/*
 * Presenter contract that fetches fund assets, with no parameters and no @Background mark.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundAssetDetailIPresenter extends GHIPresenter {
    void getFundAssets();
}
