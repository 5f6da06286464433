/*
 * initProduct receives a HoardPaySuccessBean and is unannotated, while payOrder, which takes an
 * SMS code, resetCode and confirmOrder all carry @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.HoardPaySuccessBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SecurityCodeDialogFragmentIPresenter extends GHIPresenter {
    void initProduct(HoardPaySuccessBean hoardPaySuccessBean);
    @Background
    void payOrder(String smsCode);
    @Background
    void resetCode();
    @Background
    void confirmOrder();
}
