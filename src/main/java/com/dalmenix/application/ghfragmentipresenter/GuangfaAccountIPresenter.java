package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GuangfaAccountIPresenter extends GHIPresenter {
    /**
     * isOpenGuangfaAccount takes the bank card id as a String.
     */
    void isOpenGuangfaAccount(String cardId);
    void getYiXinBankCards();
    void goBuy(ProductBaseBean productBaseBean);
    void goReinvest();
}
