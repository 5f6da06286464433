/*
 * Presenter contract with two @Background calls keyed by bank id; unBindBank also needs a business
 * code.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHBankBusinessIPresenter extends GHIPresenter {

    @Background
    void getBindingbankBusiness(String bankId);

    @Background
    void unBindBank(String businessCode,String bankId);
}
