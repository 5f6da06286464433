/*
 * A single no-argument presenter call, setProductsData, marked @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainProductListFragmentIPresenter extends GHIPresenter {
    @Background
    void setProductsData();
}
