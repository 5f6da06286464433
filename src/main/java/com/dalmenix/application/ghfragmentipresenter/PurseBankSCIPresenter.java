package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface PurseBankSCIPresenter extends GHIPresenter {
    @Background
    void bindingBank(String sms_code);
    void initBankCardBeanApp(BankCardBeanApp bankCardBeanApp);
    /**
     * This bindingBank overload takes no SMS code, while the other one does.
     */
    @Background
    void bindingBank();
}
