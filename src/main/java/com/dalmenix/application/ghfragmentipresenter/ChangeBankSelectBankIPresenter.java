package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ChangeBankSelectBankIPresenter extends GHIPresenter {
    /**
     * Province and city codes are passed as strings.
     */
    @Background
    void getBankCard(String provinceCode, String CityCode);
    
    public void setDefaultBank(ChangeBankSelectBankItemBean changeBankSelectBankItemBean);
    public ChangeBankSelectBankItemBean getDefaultBank();
}
