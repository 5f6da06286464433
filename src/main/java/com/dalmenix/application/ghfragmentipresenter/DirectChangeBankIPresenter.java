/*
 * Presenter contract for this screen: two @Background methods that take string identifiers, plus
 * an untagged setDefaultBank and getDefaultBank pair over ChangeBankSelectBankItemBean.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface DirectChangeBankIPresenter extends GHIPresenter {

    @Background
    void getBankCard(String partner, String unselectedId);

    @Background
    void unBindingBankcard(String bankCardCode);

    void setDefaultBank(ChangeBankSelectBankItemBean mBean);

    ChangeBankSelectBankItemBean getDefaultBank();

}
