/*
 * View contract for a pull list with a header set from three strings. The flag of showHeadError is
 * named isLoadingSuccess, so true means loading succeeded.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullListNewFragment;

public interface MainProductListIView extends GHIViewPullListNewFragment {

    void showHeadError(boolean isLoadingSuccess);

    void setPockMoney(String pockMoney);

    void setIncomeDay(String incomeDay);

    void setIncomeCount(String incomeCount);

    //初始化个人信息的侧边栏
    void initSlidingMenu();
}
