/*
 * initData receives an IncomeAndExpenditureItemBean and setData takes no arguments; neither
 * carries @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.IncomeAndExpenditureItemBean;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface IncomeAndExpenditureDetailsIPresenter extends GHIPresenter {

    void setData();

    void initData(IncomeAndExpenditureItemBean data);

}
