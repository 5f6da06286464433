package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CheckFundPasswordApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface FundPasswordDialogIView extends GHIViewFragment {
    void setJJDAccount(CheckFundPasswordApiBean.JJDAccount account);

    /**
     * isSuccess, the response bean, errorCode and errorMsg are passed together. The view
     * decides what to show from all four.
     */
    void onFundOperationResult(boolean isSuccess, BaseApiBean baseApiBean, int errorCode, String errorMsg);

    void dismissDialog();
}
