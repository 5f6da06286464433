/*
 * Fund dynamics presenter: both list calls take a fund code, and neither is marked @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundDynamicIPresenter extends GHIPresenter {
    //基金概况下动态列表
    void getFundDynamicList(String fundCode);

    //全部基金动态列表
    void getMoreFundDynamicList(String fundCode);
}
