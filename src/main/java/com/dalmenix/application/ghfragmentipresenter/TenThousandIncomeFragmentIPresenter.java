/*
 * initData takes a code string and is unannotated, while setData and addData take nothing and
 * carry @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface TenThousandIncomeFragmentIPresenter extends GHIPresenter {
    void initData(String code);
    @Background
    void setData();
    @Background
    void addData();
}
