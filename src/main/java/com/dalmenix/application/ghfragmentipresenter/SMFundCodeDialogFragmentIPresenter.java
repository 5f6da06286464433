/*
 * getCode and pushCode carry @Background. initSMFundCodeBean takes a
 * SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack, which ties this contract to that
 * fragment's nested type.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundCodeDialogFragmentIPresenter extends GHIPresenter {
    @Background
    void getCode();
    @Background
    void pushCode(String code);
    void initSMFundCodeBean(SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack smFundCodeDialogFragmentCallBack);
}
