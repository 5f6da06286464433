/*
 * Financial class presenter with two @Background calls, setData and addData, neither of which
 * takes parameters.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FinancialClassIPresenter extends GHIPresenter {
    @Background
    void setData();

    @Background
    void addData();

}
