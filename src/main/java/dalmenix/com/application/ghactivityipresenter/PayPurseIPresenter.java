/*
 * Presenter contract for a purse payment. initPurseStateBean takes the PurseStateBean and
 * setBankDefault takes a card. getPurseSpec, getBanksCardList and goNext, which takes a single
 * string, are marked @Background.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface PayPurseIPresenter extends GHIPresenter {
    @Background
    void getPurseSpec();


    void selectBank();

    @Background
    void getBanksCardList();

    void setBankDefault(BankCardBeanApp para);

    @Background
    void goNext(String s);

    void initPurseStateBean(PurseStateBean bean);

    void changeStateForText();
}
