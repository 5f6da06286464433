package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHBankInfoIPresenter extends GHIPresenter {

    @Background
    void getProvinces();

    @Background
    void getCity(String code);

    @Background
    void addBank(String openBankCode, String accountProvinceCode, String accountCityCode, String cvv2);

}
