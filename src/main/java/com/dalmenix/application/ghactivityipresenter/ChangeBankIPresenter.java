package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ChangeBankIPresenter extends GHIPresenter {

    @Background
    void bankCardsAudit(String name, String idNumber, String bankCardNo, String phone);

    @Background
    void gfBindBankCard();
}
