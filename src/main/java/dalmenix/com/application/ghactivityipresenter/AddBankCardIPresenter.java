/*
 * Presenter contract for the add-bank-card screen. initData, initProvinces, initCitys and
 * saveAndBuy are marked @Background, while initProduct and the getProvince and getCity lookups are
 * not.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghapibean.ProvinceOrCityBean;
import dalmenix.com.application.ghbeanConstraint.PayMethodIntoInf;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface AddBankCardIPresenter extends GHIPresenter {
    @Background
    void initData();

    void initProduct(PayMethodIntoInf product);

    @Background
    void initProvinces();

    ProvinceOrCityBean getProvince(String txt);

    @Background
    void initCitys(int id);

    ProvinceOrCityBean getCity(String txt);

    /**
     * The card details arrive as six plain strings, with province and city given as text rather
     * than numeric ids.
     */
    @Background
    void saveAndBuy(String cardNumber, String holder,
                    String bankName, String province,
                    String city, String provinceAddress);

}
