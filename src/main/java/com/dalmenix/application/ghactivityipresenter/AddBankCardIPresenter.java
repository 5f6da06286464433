/*
 * Presenter contract for a bank-card form: it loads provinces, cities for a chosen province
 * position and partner banks, looks up province and city beans by name, saves the card and buys,
 * and unbinds cards.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AddBankCardIPresenter extends GHIPresenter{

    void initProduct(PayMethodIntoInf payMethodIntoInf);

    void initPartner(String partnerCode);

    void goAuditing();

    @Background
    void initData();

    @Background
    void getPartner(String bankId);

    /**
     * Takes a province list position, while getCity takes a name string.
     */
    @Background
    void initCitys(int provincePosition);

    @Background
    void initProvinces();

    /**
     * Takes bankName, cardId, cardBank, cardPhone, province and city, all as Strings, in that
     * order.
     */
    @Background
    void saveAndBuy(String bankName, String cardId, String cardBank, String cardPhone, String province, String city);

    ProvinceOrCityBean getProvince(String province);

    ProvinceOrCityBean getCity(String cityName);

    @Background
    void unBindingBankcard(String bankCardId);

    @Background
    void unBindingPreBankcard(String bankCardId);

}
