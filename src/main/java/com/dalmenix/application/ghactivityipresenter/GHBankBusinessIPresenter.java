package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHBankBusinessIPresenter extends GHIPresenter {

    @Background
    void getBindingbankBusiness(String bankCode);

    @Background
    void unBindBank(String bankCode,String phone);
}
