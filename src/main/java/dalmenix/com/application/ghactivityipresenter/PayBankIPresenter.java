/*
 * Presenter contract for paying by bank card. initPayBankData takes the ProductBeanApp and
 * setDaultCard takes a BankCardBeanApp. Only getBanksCardList and payNow are marked @Background.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface PayBankIPresenter extends GHIPresenter {
    void initPayBankData(ProductBeanApp b);

    void setDaultCard(BankCardBeanApp para);

    @Background
    void getBanksCardList();

    void selectBank();

    void setData();

    @Background
    void payNow();

}
