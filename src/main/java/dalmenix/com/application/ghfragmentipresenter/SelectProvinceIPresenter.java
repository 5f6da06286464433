/*
 * Presenter contract for choosing a province and city: initProvinces and initCitys(provinceId) are
 * @Background, while initData and the getProvince/getCity lookups by string id are plain calls.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.application.ghapibean.ProvinceOrCityBean;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface SelectProvinceIPresenter extends GHIPresenter{
    @Background
    void initProvinces();

    @Background
    void initCitys(int provinceId);

    void initData();

    ProvinceOrCityBean getProvince(String id);

    ProvinceOrCityBean getCity(String id);
}
