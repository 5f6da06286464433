package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GuangfaAccountIPresenter extends GHIPresenter {
    /**
     * isOpenGuangfaAccount takes position as a String, not an int index.
     */
    void isOpenGuangfaAccount(String position);
    void getYiXinBankCards();
    void goBuy(ProductBaseBean productBaseBean);
    void goReinvest();
}
