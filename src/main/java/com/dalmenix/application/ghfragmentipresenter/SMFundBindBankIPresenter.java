/*
 * initData, initProvinces, initCitys and saveBank carry @Background, while getProvince and getCity
 * return a ProvinceOrCityBean for a given name. saveBank takes six Strings, so a swapped argument
 * still compiles.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundBindBankIPresenter extends GHIPresenter {
    @Background
    void initData();
    @Background
    void initProvinces();
    @Background
    void initCitys(int position);
    @Background
    void saveBank(String bank, String cardNumber, String bankName, String phone, String province, String city);
    ProvinceOrCityBean getProvince(String name);
    ProvinceOrCityBean getCity(String name);
}
