/*
 * Presenter contract with one @Background method that takes a partner string, plus an untagged
 * setter and getter for a ChangeBankSelectBankItemBean default bank.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengBankListIPresenter extends GHIPresenter{

    @Background
    void getBankCard(String partner);

    void setDefaultBank(ChangeBankSelectBankItemBean mBean);

    ChangeBankSelectBankItemBean getDefaultBank();

}
