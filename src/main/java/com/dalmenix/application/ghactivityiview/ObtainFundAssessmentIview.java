package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.FundInfoBean;
import com.dalmenix.application.ghbean.HotFundBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.List;

public interface ObtainFundAssessmentIview extends GHIViewABActivity {
    void ShowSexangleListView(List<HotFundBean> fundBeanList);
    void showLoadingDialog();
    void dismissLoadingDialog();
    /**
     * isRefresh is a bare flag after the list; its meaning is fixed by implementations.
     */
    void setSearchData(List<FundInfoBean> beanList, boolean isRefresh);
}
