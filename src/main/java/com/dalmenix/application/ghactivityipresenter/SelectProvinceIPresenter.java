package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

/**
 * initCitys takes an int list position, while getProvince and getCity look up by a name string.
 */
public interface SelectProvinceIPresenter extends GHIPresenter {

    @Background
    void initProvinces();

    @Background
    void initCitys(int position);

    ProvinceOrCityBean getProvince(String name);

    ProvinceOrCityBean getCity(String name);

    void initData();
}
