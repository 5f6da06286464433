/*
 * Presenter contract with @Background lookups for provinces and for cities by name, plus addBank
 * taking a phone, card number, bank code and city name.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHBankInfoIPresenter extends GHIPresenter {

    @Background
    void getProvinces();

    @Background
    void getCity(String name);

    @Background
    void addBank(String phone, String cardNo, String bankCode, String cityName);

}
