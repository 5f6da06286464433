/*
 * buyHengfengProduct takes a HoardPaySuccessBean and a transaction password, and withdraws takes
 * money and password strings; withdraws is the only call marked @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.HoardPaySuccessBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengfengDialogIPresenter extends GHIPresenter {
    void buyHengfengProduct(HoardPaySuccessBean hoardPaySuccessBean, String transactionPassword);
    @Background
    void withdraws(String money, String password);
}
