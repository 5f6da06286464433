/*
 * One unannotated, no-argument presenter call, getFundProductList.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainFundProductsFragmentIPresenter extends GHIPresenter {
    void getFundProductList();
}
