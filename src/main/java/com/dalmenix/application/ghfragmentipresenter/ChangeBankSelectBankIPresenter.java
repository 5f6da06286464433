package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ChangeBankSelectBankIPresenter extends GHIPresenter {
    /**
     * The business code and the bank card id are passed as strings.
     */
    @Background
    void getBankCard(String business_code, String bankcard_id);
    
    public void setDefaultBank(ChangeBankSelectBankItemBean changeBankSelectBankItemBean);
    public ChangeBankSelectBankItemBean getDefaultBank();
}
