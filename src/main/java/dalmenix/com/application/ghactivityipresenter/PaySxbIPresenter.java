/*
 * Presenter contract for buying a product. changeExpectedReturn takes the amount as a string,
 * initProduct takes the ProductBeanApp, and setBankDefault and addBankDefault take a card.
 * getBanksCardList, getPreRedeem and goBuy are marked @Background.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface PaySxbIPresenter extends GHIPresenter {
    void selectBank();

    void changeExpectedReturn(String strAmount);

    void initProduct(ProductBeanApp bean);

    void setBankDefault(BankCardBeanApp para);

    @Background
    void getBanksCardList();

    void addBankDefault(BankCardBeanApp para);

    @Background
    void getPreRedeem();

    @Background
    void goBuy(String s);
}
